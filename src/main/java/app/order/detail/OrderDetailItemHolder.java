/*
 * Binds one order-detail row, an OrderDetailItemInfo, to a DetailItemView looked up once in the
 * constructor.
 */
package app.order.detail;

import android.view.ViewGroup;

import com.fgs.common.widget.itemView.DetailItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailItemInfo;

import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class OrderDetailItemHolder extends BaseViewHolder {
    public DetailItemView detailView;

    public OrderDetailItemHolder(ViewGroup itemView, int holderId) {
        super(itemView, holderId);

        detailView = (DetailItemView) getView(R.id.item_order_detail_item_detailItemView);
    }

    @Override
    public void setData(Object item) {
        // The item must be an OrderDetailItemInfo; any other type throws ClassCastException.
        OrderDetailItemInfo orderDetailItemInfo = (OrderDetailItemInfo)item;

        detailView.setTitle(orderDetailItemInfo.title);
        detailView.setContent(orderDetailItemInfo.content);

        // Both branches set the icon, so a recycled holder never keeps the previous row's icon; an
        // iconId of 0 is passed through as 0.
        if (orderDetailItemInfo.iconId != 0) {
            detailView.setIcon(orderDetailItemInfo.iconId);
        } else {
            detailView.setIcon(0);
        }

        // contentTextColor is a color resource id; 0 means unset and falls back to colorTextBlack.
        if (orderDetailItemInfo.contentTextColor != 0) {
            detailView.setContentTextColor(getContext().getResources().getColor(orderDetailItemInfo.contentTextColor));
        } else {
            detailView.setContentTextColor(getContext().getResources().getColor(R.color.colorTextBlack));
        }
    }
}
