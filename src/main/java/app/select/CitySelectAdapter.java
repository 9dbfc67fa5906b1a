/*
 * Binds RegionInfo rows to item_select_city, showing each region's label. The divider appears only
 * under the row whose data position equals selectedPosition. The text view's selected state marks
 * whether the row has a label, not whether it was chosen; the choice is shown only by the divider.
 * selectedPosition is read during binding, so rows already on screen change only after the list is
 * refreshed.
 */
package app.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fgs.common.entity.region.RegionInfo;

import com.lanbefen.welrarel.R;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class CitySelectAdapter extends RecyclerArrayAdapter<RegionInfo> {

    /**
     * Starts at 0, so the first row shows the divider until a caller sets another position.
     */
    public int selectedPosition;

    public CitySelectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CitySelectAdapter.CityViewHolder(parent, R.layout.item_select_city);
    }

    public class CityViewHolder extends BaseViewHolder<RegionInfo> {

        public TextView cityNameView;
        public View divider;

        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            this.cityNameView = (TextView) getView(R.id.item_select_city_textView);
            this.divider = getView(R.id.item_select_city_lineView);
        }

        @Override
        public void setData(RegionInfo data) {
            RegionInfo district = data;
            // Levels "1", "2" and "3" take identical steps. A row of any other level keeps the
            // text and selected state its reused view already had, and a null level throws on
            // equals.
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

            if (selectedPosition == getDataPosition()) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
    }

}
