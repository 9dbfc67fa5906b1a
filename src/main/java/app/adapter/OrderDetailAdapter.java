/*
 * Shows an order's detail as a mixed list of item, tip and line objects. getViewType maps each
 * object's class to a view type, and OnCreateViewHolder maps that type to its holder and layout.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailItemInfo;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailLineInfo;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailTipInfo;

import app.order.detail.OrderDetailItemHolder;
import app.order.detail.OrderDetailLineHolder;
import app.order.detail.OrderDetailTipHolder;

public class OrderDetailAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<Object>{

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // getViewType produces only 0, 1 and 2, matching the three cases here.
        switch (viewType) {
            case 0:
                return new OrderDetailItemHolder(parent, R.layout.item_order_detail_item);
            case 1:
                return new OrderDetailTipHolder(parent, R.layout.item_order_detail_tip);
            case 2:
                return new OrderDetailLineHolder(parent, R.layout.item_order_detail_line);
            default:
                return null;
        }
    }

    @Override
    public int getViewType(int position) {
        Object object = getAllData().get(position);
        int result;
        // Tips map to 1, lines to 2, and items or any unrecognized object to 0, so an unknown
        // object is drawn with the item holder.
        if (object instanceof OrderDetailTipInfo) {
            result = 1;
        } else if (object instanceof OrderDetailItemInfo) {
            result = 0;
        } else if (object instanceof OrderDetailLineInfo) {
            result = 2;
        } else {
            result = 0;
        }
        return result;
    }
}
