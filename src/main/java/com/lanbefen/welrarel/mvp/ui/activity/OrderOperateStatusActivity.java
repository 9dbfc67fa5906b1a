/*
 * Shows an order's operation log in a pull-to-refresh list. initViews takes the dispatch number
 * from the intent, creates the request object and starts the first load, then sets up a vertical
 * list with an OrderTraceAdapter and a refresh listener that holds this activity. loadOrderTrace
 * sends the number to getWebsiteOrder. Its callback stops the refresh spinner, then either fills
 * the list with the order's customOperateLogDtoList, shows an empty view, or shows a toast with
 * the server's message or the error.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderTraceInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import base.callback.error.ApiError;
import app.callback.ApiCallback;
import app.android.util.AndroidUtils;
import app.network.request.BatchRequest;
import app.adapter.OrderTraceAdapter;
import app.welrarel.listener.OrderRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

/**
 * 订单追踪
 */
public class OrderOperateStatusActivity extends BaseActivity {

    @BindView(R.id.activity_order_operate_status_swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.activity_order_operate_status_recyclerView)
    public YCRefreshView mRecyclerView;

    /**
     * Created in initViews before the first loadOrderTrace call, which uses it.
     */
    public BatchRequest presenter;
    public OrderTraceAdapter adapter;

    public OrderInfo orderInfo;
    /**
     * Set only when the intent has extras. It comes from orderInfo when that is present, and from
     * the "dispatchNo" string otherwise.
     */
    public String dispatchNo;

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_operate_status;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initViews() {

        // titleBar comes from BaseActivity. The null check leaves the title unset rather than
        // failing when the bar has no text view.
        TextView titleTextView = titleBar.titleTextView;
        if (titleTextView != null) {
            titleTextView.setText("订单追踪");
        }

        presenter = new BatchRequest();

        Bundle extras = this.getIntent().getExtras();
        // With no extras, nothing is loaded and the list is left without data.
        if (extras != null && !extras.isEmpty()) {
            orderInfo = extras.getParcelable("orderInfo");
            // The parcelable takes precedence: when orderInfo is present, the "dispatchNo" string
            // is never read, even if orderInfo.dispatchno is empty.
            if (orderInfo != null) {
                dispatchNo = orderInfo.dispatchno;
            } else {
                dispatchNo = extras.getString("dispatchNo");
            }

            // Checking here skips the load without the "未获取到订单信息" toast that loadOrderTrace would
            // otherwise show.
            if (!TextUtils.isEmpty(dispatchNo)) {
                loadOrderTrace(dispatchNo, true);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new OrderTraceAdapter(this);
        mRecyclerView.setAdapter(adapter);

        //刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new OrderRefreshListener(this));
    }

    /**
     * Requests the order for dispatchNo and shows its trace. An empty number only shows a toast
     * and sends nothing. isShowLoading is passed through to the request.
     */
    public final void loadOrderTrace(String dispatchNo, boolean isShowLoading) {
        if (TextUtils.isEmpty(dispatchNo)) {
            AndroidUtils.showToast("未获取到订单信息");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("dispatchno", dispatchNo);
        // bindToLifecycle() from BaseActivity is passed along with the request. The anonymous
        // callback reads and writes this activity's views.
        presenter.getWebsiteOrder(this, params, isShowLoading, bindToLifecycle(), new ApiCallback() {

            @Override
            public void onSuccess(Object response) {
                // Unchecked cast: the callback receives the response as Object.
                CommonResponse<OrderInfo> result = (CommonResponse<OrderInfo>) response;

                // Done before the code check, so a pull-to-refresh spinner stops on every
                // successful response, whatever its code.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // 20000 is treated as success. Any other code shows getMsg() as a toast and leaves
                // the list as it was.
                if (result.getCode() == 20000) {

                    OrderInfo order = result.getData();
                    // Null data with a success code changes nothing and shows no message.
                    if (order != null) {
                        List<OrderTraceInfo> orderTraceList = order.customOperateLogDtoList;

                        if (orderTraceList != null && orderTraceList.size() > 0) {
                            // Clearing first makes each load replace the list instead of
                            // appending, so refreshing twice does not duplicate entries.
                            adapter.clear();
                            adapter.addAll(orderTraceList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Reached when the log list is null or empty. The empty layout is then
                            // given the order icon and the tip_order_status_empty text.
                            mRecyclerView.setEmptyView(R.layout.layout_empty_view);
                            mRecyclerView.showEmpty();
                            View emptyView = mRecyclerView.getEmptyView();
                            if (emptyView != null) {
                                emptyView.findViewById(R.id.layout_empty_view_imageView).setBackgroundResource(R.mipmap.icon_empty_order);
                                TextView textView = mRecyclerView.getEmptyView().findViewById(R.id.layout_empty_view_textView);
                                textView.setText(getString(R.string.tip_order_status_empty));
                            }
                        }
                    }
                } else {
                    AndroidUtils.showToast(result.getMsg());
                }
            }

            @Override
            public void onError(ApiError e) {
                // The spinner is stopped here as well, so a failed refresh does not leave it
                // spinning.
                AndroidUtils.showToast(e.message);
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
