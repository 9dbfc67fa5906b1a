/*
 * Lists the current driver's withdrawal records, with click-through to their details. loadData
 * sends page, a fixed limit/offset, type "2" and the driver id from UserInfoStore. A 20000 reply
 * sets the base class's paging and shows the rows or the empty view. Other codes toast the server
 * message. Each row opens its detail with a WithdrawnStatus.
 */
package com.lanbefen.welrarel.mvp.ui.activity.withdraw;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseDataListActivity;
import com.lanbefen.welrarel.mvp.model.enty.capital.CapitalDetailData;
import com.lanbefen.welrarel.mvp.model.enty.capital.CapitalDetailInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.hjq.toast.ToastUtils;
import app.network.request.StringMapRequest;
import app.adapter.CapitalDetailListAdapter;
import app.order.OrderOperateHelper;
import app.order.status.OrderStatus;
import app.order.status.impl.WithdrawnStatus;
import app.prefs.UserInfoStore;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现记录列表
 */
public class WithdrawRecordsActivity extends BaseDataListActivity {

    /**
     * Passed to the detail screen so a record opens in the withdrawn state.
     */
    public OrderStatus capitalHelper;

    /**
     * Sends the records request in loadData; created in initParams.
     */
    public StringMapRequest recordPresenter;

    @Override
    public RecyclerArrayAdapter createAdapter() {
        CapitalDetailListAdapter capitalDetailListAdapter = new CapitalDetailListAdapter(this);
        // Set to 2, the same value sent as the "type" parameter in loadData.
        capitalDetailListAdapter.listType = 2;
        return capitalDetailListAdapter;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_withdraw_records_empty);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_empty_withdraw;
    }

    @Override
    public String getTitleText() {
        return "提现记录";
    }

    @Override
    public void initParams(){
        capitalHelper = new WithdrawnStatus();

        recordPresenter = new StringMapRequest<>();
    }

    @Override
    public void initListener(){
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Non-CapitalDetailInfo items at the tapped position are ignored.
                Object data = ((ArrayList) adapter.getAllData()).get(position);
                if (!(data instanceof CapitalDetailInfo)){
                    return;
                }

                CapitalDetailInfo record = (CapitalDetailInfo)data;
                if (record == null){
                    return;
                }

                if (capitalHelper != null){
                    OrderOperateHelper.Holder.INSTANCE.openDetail(WithdrawRecordsActivity.this, record, capitalHelper);
                }
            }
        });
    }

    @Override
    public void loadData(int page, boolean refresh) {
        // Example: page 2 sends limit "10", offset "1", page "2" and type "2".
        HashMap params = new HashMap();
        params.put("limit", "10");
        params.put("offset", "1");

        params.put("page", "" + page);
        params.put("type", "2");

        // The driver id is read from the shared store on every load; if it is null, it is sent as
        // a null value.
        String driverId = UserInfoStore.Holder.INSTANCE.getDriverId();

        params.put("driverid", driverId);
        // The refresh flag is passed through to StringMapRequest, and the callback below handles
        // the reply.
        recordPresenter.fetch(this, params, refresh, bindToLifecycle(), new ApiCallback() {
            @Override
            public void onSuccess(Object model) {
                CommonResponse<CapitalDetailData> response = (CommonResponse<CapitalDetailData>) model;
                // 20000 is the success code. Other codes show the server's message and stop the
                // refresh spinner.
                if (response.getCode() == 20000){
                    CapitalDetailData data = response.getData();
                    // Null data shows the empty view and returns.
                    if (data == null) {
                        showEmpty();
                        return;
                    }

                    // The server's current page and page count drive the base class's load-more
                    // paging.
                    currentPage = data.current;
                    totalPages = data.pages;

                    List<CapitalDetailInfo> records = data.records;
                    if (records != null && records.size() > 0) {
                        showList(records);
                    } else {
                        showEmpty();
                    }
                }
                else {
                    // A non-success code keeps the current rows and stops the refresh spinner.
                    ToastUtils.show(response.getMsg());
                    stopRefresh();
                }
            }

            @Override
            public void onError(ApiError error) {
                // On error the message is shown and the loading view hidden.
                ToastUtils.show(error.message);
                hideLoading();
            }
        });
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_records;
    }
}
