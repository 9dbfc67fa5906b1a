package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import java.util.ArrayList;

import app.order.operate.OrderOperateListener;
import app.order.status.OrderStatus;

public class OrderListAdapter extends j.d.a.d.e_2<OrderInfo> {

    public OrderOperateListener operateListener;

    public OrderStatus callback;

    public OrderListAdapter(Context context, OrderStatus callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public j.d.a.e.a_2 a(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent, R.layout.item_order_list);
    }


    public class OrderViewHolder extends j.d.a.e.a_2 {

        public TextView phoneTextView;

        public TextView numberTextView;

        public TextView statusTextView;

        public TextView startTextView;

        public TextView endTextView;

        public TextView timeTextView;

        public TextView goodsTypeTextView;

        public TextView priceTextView;

        public TextView waybillAmountTextView;

        public RecyclerView operateRecyclerView;

        public OrderOperateAdapter operateAdapter;

        public OrderViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            phoneTextView = (TextView) b(R.id.tv_phone_num);
            numberTextView = (TextView) b(R.id.item_order_list_numberTextView);
            statusTextView = (TextView) b(R.id.item_order_list_statusTextView);
            startTextView = (TextView) b(R.id.item_order_list_startTextView);
            endTextView = (TextView) b(R.id.item_order_list_endTextView);
            timeTextView = (TextView) b(R.id.item_order_list_timeTextView);
            goodsTypeTextView = (TextView) b(R.id.item_order_list_goodsTypeTextView);
            priceTextView = (TextView) b(R.id.item_order_list_priceTextView);
            waybillAmountTextView = (TextView) b(R.id.item_order_list_waybillAmountTextView);

            a(R.id.item_call_phoneImageView);

            operateRecyclerView = (RecyclerView) b(R.id.layout_order_operate_operateRecyclerView);
            LinearLayoutManager operateManager = new LinearLayoutManager(a());
            operateManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            operateRecyclerView.setLayoutManager(operateManager);
            operateAdapter = new OrderOperateAdapter(a());
            operateRecyclerView.setAdapter(operateAdapter);
            operateAdapter.e=new j.d.a.f.d_2() {
                @Override
                public void a(int position) {
                    ArrayList<OrderOperateInfo> list = (ArrayList<OrderOperateInfo>) operateAdapter.a();
                    OrderOperateInfo info = list.get(position);
                    OrderOperateListener listener = operateListener;
                    if (listener != null) {
                        listener.onOperate(position, info);
                    }
                }
            };
        }

        @Override
        public void a(Object item) {
            OrderInfo info = (OrderInfo) item;

            numberTextView.setText(new StringBuilder("")
                    .append(info.billno).toString());

            StringBuilder builder;

            builder = new StringBuilder();
            builder.append(info.deliverprovince);
            if (!TextUtils.isEmpty(info.delivercity)) {
                builder.append(new StringBuilder("").append(info.delivercity).toString());
            }
            if (!TextUtils.isEmpty(info.delivercounty)) {
                builder.append(new StringBuilder("").append(info.delivercounty).toString());
            }
            startTextView.setText(builder.toString());

            builder = new StringBuilder();
            builder.append(info.destinationprovince);
            if (!TextUtils.isEmpty(info.destinationcity)) {
                builder.append(new StringBuilder("").append(info.destinationcity).toString());
            }
            if (!TextUtils.isEmpty(info.destinationcounty)) {
                builder.append(new StringBuilder("").append(info.destinationcounty).toString());
            }
            endTextView.setText(builder);

            timeTextView.setText(new StringBuilder("")
                    .append(info.lendtime).toString());

            goodsTypeTextView.setText(new StringBuilder("")
                    .append(info.goodstypetext).toString());

            priceTextView.setText(new StringBuilder("")
                    .append(info.baseprice).append("").toString());

            if (callback != null) {
                operateAdapter.clear();
                operateAdapter.a(callback.getOperates(info));

                statusTextView.setText(callback.getStatusText(info));

                waybillAmountTextView.setText(callback.getWeightText(info));

                int statusCode = callback.getStatusType();
                if (statusCode == 2) {
                    phoneTextView.setText("");
                } else if (statusCode == 4){
                    phoneTextView.setText("");
                } else if (statusCode == 5){
                    phoneTextView.setText("");
                } else if (statusCode == 11) {
                    phoneTextView.setText("");
                } else if (statusCode == 3) {
                    phoneTextView.setText("");
                } else if (statusCode == 7) {
                    phoneTextView.setText("");
                } else {
                    phoneTextView.setText("");
                }
            }
        }
    }
}
