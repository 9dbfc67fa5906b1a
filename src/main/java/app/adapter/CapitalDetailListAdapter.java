/*
 * Shows capital detail records in a refreshable list, one row each with time, type label, amount
 * and a coloured dot. Each holder reads the adapter-wide listType when it binds, so that field
 * decides how rows look. With listType 1, type "1" rows get a plus sign and type "2" rows a minus
 * sign. Any other listType shows the plain amount.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.capital.CapitalDetailInfo;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class CapitalDetailListAdapter extends RecyclerArrayAdapter<CapitalDetailInfo> {

    /**
     * All rows share this value and read it at bind time, so a change only shows on rows bound
     * afterwards.
     */
    public int listType = 1;

    public CapitalDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CapitalDetailViewHolder(parent, R.layout.item_capital_detail_list);
    }

    public class CapitalDetailViewHolder extends BaseViewHolder {

        public final TextView typeText;
        public final TextView accountText;
        public final TextView timeText;
        public final ImageView typeImage;

        public CapitalDetailViewHolder(ViewGroup parent, int itemViewResId) {
            super(parent, itemViewResId);
            typeText = (TextView) getView(R.id.item_capital_detail_list_typeTextView);
            accountText = (TextView) getView(R.id.item_capital_detail_list_accountTextView);
            timeText = (TextView) getView(R.id.item_capital_detail_list_timeTextView);
            typeImage = (ImageView) getView(R.id.item_capital_detail_list_typeImageView);
        }

        @Override
        public void setData(Object item) {
            CapitalDetailInfo capitalDetailInfo = (CapitalDetailInfo) item;

            timeText.setText(capitalDetailInfo.create_time);

            if (listType == 1) {
                // For example, money 50 with type "1" shows "+50" and a red dot, and with type "2"
                // shows "-50" and a green dot. The isEmpty check keeps a null type from reaching
                // equals.
                if (!TextUtils.isEmpty(capitalDetailInfo.type) && capitalDetailInfo.type.equals("1")) {
                    typeText.setText(capitalDetailInfo.texttype);
                    accountText.setText("+" + capitalDetailInfo.money + "");
                    typeImage.setBackgroundResource(R.mipmap.icon_circle_red);
                } else if (!TextUtils.isEmpty(capitalDetailInfo.type) && capitalDetailInfo.type.equals("2")) {
                    typeText.setText(capitalDetailInfo.texttype);
                    accountText.setText("-" + capitalDetailInfo.money + "");
                    typeImage.setBackgroundResource(R.mipmap.icon_circle_green);
                }
            } else {
                // The amount is shown without a sign and always with the green dot.
                typeText.setText(capitalDetailInfo.texttype);
                accountText.setText(capitalDetailInfo.money + "");
                typeImage.setBackgroundResource(R.mipmap.icon_circle_green);
            }
        }

    }

}
