package app.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fgs.common.entity.region.RegionInfo;

import app.Layouts;
import app.ViewIds;

import j.d.a.d.e_2;
import j.d.a.e.a_2;

public class CitySelectAdapter extends e_2<RegionInfo> {

    public int selectedPosition;

    public CitySelectAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new CitySelectAdapter.CityViewHolder(parent, Layouts.item_select_city);
    }

    public class CityViewHolder extends a_2<RegionInfo> {

        public TextView cityNameView;
        public View divider;

        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            this.cityNameView = (TextView) b(ViewIds.item_select_city_textView);
            this.divider = b(ViewIds.item_select_city_lineView);
        }

        @Override
        public void a(RegionInfo data) {
            RegionInfo district = data;
            if (district.level.equals("1")) {
                if (!TextUtils.isEmpty(district.label)) {
                    this.cityNameView.setText(district.label);
                    this.cityNameView.setSelected(true);
                } else {
                    this.cityNameView.setText("");
                    this.cityNameView.setSelected(false);
                }
            } else if (district.level.equals("2")) {
                if (!TextUtils.isEmpty(district.label)) {
                    this.cityNameView.setText(district.label);
                    this.cityNameView.setSelected(true);
                } else {
                    this.cityNameView.setText("");
                    this.cityNameView.setSelected(false);
                }
            } else if (district.level.equals("3")) {
                if (!TextUtils.isEmpty(district.label)) {
                    this.cityNameView.setText(district.label);
                    this.cityNameView.setSelected(true);
                } else {
                    this.cityNameView.setText("");
                    this.cityNameView.setSelected(false);
                }
            }

            if (selectedPosition == b()) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
    }

}
