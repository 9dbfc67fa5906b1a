/*
 * Backs the horizontal operation strips in the order and evaluation rows, binding each
 * OrderOperateInfo through OperateViewHolder with the item_order_operate_list layout.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;

import app.ui.holder.OperateViewHolder;

public class OrderOperateAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<OrderOperateInfo> {

    public OrderOperateAdapter(Context context) {
        super(context);
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OperateViewHolder(parent, R.layout.item_order_operate_list);
    }
}
