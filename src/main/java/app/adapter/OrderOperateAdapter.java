package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;

import app.ui.holder.OperateViewHolder;

public class OrderOperateAdapter extends j.d.a.d.e_2<OrderOperateInfo> {

    public OrderOperateAdapter(Context context) {
        super(context);
    }

    @Override
    public j.d.a.e.a_2 a(ViewGroup parent, int viewType) {
        return new OperateViewHolder(parent, R.layout.item_order_operate_list);
    }
}
