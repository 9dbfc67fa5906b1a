/*
 * A view holder whose row shows no item data; setData only casts the item to OrderDetailLineInfo,
 * so any other type throws ClassCastException.
 */
package app.order.detail;

import android.view.ViewGroup;

import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailLineInfo;

import org.yczbj.ycrefreshviewlib.holder.BaseViewHolder;

public class OrderDetailLineHolder extends BaseViewHolder {
    public OrderDetailLineHolder(ViewGroup itemView, int holderId) {
        super(itemView, holderId);
    }

    @Override
    public void setData(Object item) {
        OrderDetailLineInfo orderDetailLineInfo = (OrderDetailLineInfo)item;
    }
}
