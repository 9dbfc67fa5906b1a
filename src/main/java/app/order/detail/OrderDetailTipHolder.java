/*
 * Shows the tip text of an OrderDetailTipInfo in a TextView that is looked up once in the
 * constructor and reused on each bind.
 */
package app.order.detail;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailTipInfo;

import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class OrderDetailTipHolder extends BaseViewHolder {
    public TextView tipView;

    public OrderDetailTipHolder(ViewGroup itemView, int holderId) {
        super(itemView, holderId);

        tipView = (TextView) getView(R.id.item_order_detail_tip_tipTextView);
    }

    @Override
    public void setData(Object item) {
        OrderDetailTipInfo info = (OrderDetailTipInfo)item;

        // Setting the text on every bind replaces the previous row's tip when the holder is
        // recycled.
        tipView.setText(info.tip);
    }
}
