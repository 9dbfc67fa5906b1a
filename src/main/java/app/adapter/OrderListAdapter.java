/*
 * Binds order summary rows showing bill number, compacted start and end regions, loading time,
 * goods type and base price. The status text, weight text and a horizontal strip of operation
 * buttons all come from the OrderStatus callback. Operation taps are forwarded with their index to
 * operateListener, and taps on the call icon are registered as child clicks for the host to
 * handle. Each holder creates its operation adapter once and refills it on every bind.
 */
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

public class OrderListAdapter extends org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter<OrderInfo> {

    /**
     * Not set by the constructor, so operation taps are ignored until it is assigned; it is read
     * at tap time, so assigning it later still applies to existing rows.
     */
    public OrderOperateListener operateListener;

    /**
     * Supplies each row's operations, status text, weight text and a status code; when null, those
     * views keep whatever they last showed.
     */
    public OrderStatus callback;

    public OrderListAdapter(Context context, OrderStatus callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public org.yczbj.ycrefreshviewlib.holder.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent, R.layout.item_order_list);
    }


    public class OrderViewHolder extends org.yczbj.ycrefreshviewlib.holder.BaseViewHolder {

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

            phoneTextView = (TextView) getView(R.id.tv_phone_num);
            numberTextView = (TextView) getView(R.id.item_order_list_numberTextView);
            statusTextView = (TextView) getView(R.id.item_order_list_statusTextView);
            startTextView = (TextView) getView(R.id.item_order_list_startTextView);
            endTextView = (TextView) getView(R.id.item_order_list_endTextView);
            timeTextView = (TextView) getView(R.id.item_order_list_timeTextView);
            goodsTypeTextView = (TextView) getView(R.id.item_order_list_goodsTypeTextView);
            priceTextView = (TextView) getView(R.id.item_order_list_priceTextView);
            waybillAmountTextView = (TextView) getView(R.id.item_order_list_waybillAmountTextView);

            // Registers the call icon with the library's child-click callback; this holder does
            // not handle that tap itself.
            addOnClickListener(R.id.item_call_phoneImageView);

            operateRecyclerView = (RecyclerView) getView(R.id.layout_order_operate_operateRecyclerView);
            LinearLayoutManager operateManager = new LinearLayoutManager(getContext());
            operateManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            operateRecyclerView.setLayoutManager(operateManager);
            operateAdapter = new OrderOperateAdapter(getContext());
            operateRecyclerView.setAdapter(operateAdapter);
            operateAdapter.setOnItemClickListener(new org.yczbj.ycrefreshviewlib.inter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Assumes getAllData returns an ArrayList; the entry at the tapped index and
                    // that index go to the adapter's current operateListener.
                    ArrayList<OrderOperateInfo> list = (ArrayList<OrderOperateInfo>) operateAdapter.getAllData();
                    OrderOperateInfo info = list.get(position);
                    OrderOperateListener listener = operateListener;
                    if (listener != null) {
                        listener.onOperate(position, info);
                    }
                }
            });
        }

        @Override
        public void setData(Object item) {
            OrderInfo info = (OrderInfo) item;

            numberTextView.setText(new StringBuilder("")
                    .append(info.billno).toString());

            StringBuilder builder;

            // Province, city and county are joined with no separator, empty city or county parts
            // are skipped, and details are not shown; province A, empty city and county C give
            // "AC". A null province shows as null because it is appended without a check.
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

            // The base price is shown in its plain string form, with no currency sign or
            // formatting.
            priceTextView.setText(new StringBuilder("")
                    .append(info.baseprice).append("").toString());

            if (callback != null) {
                // Cleared first so a recycled holder does not keep the previous order's buttons.
                operateAdapter.clear();
                operateAdapter.addAll(callback.getOperates(info));

                statusTextView.setText(callback.getStatusText(info));

                waybillAmountTextView.setText(callback.getWeightText(info));

                // The status code comes from the callback, not from the order, so every row bound
                // through the same callback takes the same branch; each branch sets the phone text
                // to empty.
                int statusCode = callback.getStatusCode();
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
