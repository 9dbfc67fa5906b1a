/*
 * Pages through withdrawable items for one merchant. loadData needs merchantId: while it is empty,
 * the merchant-info request is sent in place of the list request. Once merchantId is set, the list
 * endpoint is called with the page number, and the base class's currentPage/totalPages and list or
 * empty view are filled. An item tap opens the detail screen with a CanWithdrawStatus. Tapping the
 * withdraw text asks for confirmation and hands the record to WithdrawSubmitListener. A refresh
 * event reloads the list.
 */
package com.lanbefen.welrarel.mvp.ui.activity.withdraw;

import android.text.TextUtils;
import android.view.View;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseDataListActivity;
import com.lanbefen.welrarel.mvp.model.enty.withdraw.WithdrawData;
import com.lanbefen.welrarel.mvp.model.enty.withdraw.WithdrawInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.common.base.event.EventMessage;
import app.net.RetrofitManager;
import com.hjq.toast.ToastUtils;
import app.api.ApiService;
import app.account.EventType;
import app.network.request.PagedRequest;
import app.network.request.SettingsRequest;
import app.withdraw.callback.MerchantInfoCallback;
import app.withdraw.callback.WithdrawSubmitListener;
import app.adapter.WithdrawListAdapter;
import app.order.OrderOperateHelper;
import app.order.status.OrderStatus;
import app.order.status.impl.CanWithdrawStatus;

import app.widget.dialog.AlertDialog;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现列表
 */
public class WithdrawListActivity extends BaseDataListActivity {

    @Override
    public RecyclerArrayAdapter createAdapter() {
        return new WithdrawListAdapter(this);
    }

    @Override
    public int getEmptyImage() {
        return R.mipmap.icon_empty_withdraw;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_withdraw_list_empty);
    }

    @Override
    public String getTitleText() {
        return "提现列表";
    }

    @Override
    public String getRightText() {
        return "提现记录";
    }

    @Override
    public void onRightTextClick() {
        openActivity(WithdrawRecordsActivity.class);
    }

    /**
     * Sends the paged list request in loadData.
     */
    public SettingsRequest presenter;

    /**
     * Used only to fetch merchant info when merchantId is empty.
     */
    public PagedRequest listAdapter;

    @Override
    public void onEvent(EventMessage event) {
        // The base class handles the event first; the list reloads only when the converted ordinal
        // matches EVENT_REFRESH_WITHDRAW_LIST.
        super.onEvent(event);

        // 第三种事件类型时刷新列表
        if (EventType.fromOrdinal(event.type).ordinal() == EventType.EVENT_REFRESH_WITHDRAW_LIST.ordinal()) {
            refreshList(false);
        }
    }

    @Override
    public void initParams() {
        // loadData dereferences presenter and listAdapter, and initListener passes withdrawHelper
        // on, so these must exist before either runs.
        listAdapter = new PagedRequest<>();
        presenter = new SettingsRequest<>();
        withdrawHelper = new CanWithdrawStatus();
    }

    @Override
    public void loadData(int page, boolean isLoadRefresh) {
        // Covers both null and "". No list request is sent on this call; MerchantInfoCallback
        // receives this activity.
        if (TextUtils.isEmpty(merchantId)){
            //merchantId为空时先获取商户信息
            listAdapter.fetch(this, true, bindToLifecycle(), new MerchantInfoCallback(this));
            return;
        }

        // Only page changes between calls; limit is "10" and offset "1" every time, so page 3
        // sends "page"="3".
        HashMap params = new HashMap<>();
        params.put("merchantid", merchantId);
        params.put("limit", "10");
        params.put("offset", "1");
        params.put("page", "" + page);
        presenter.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).mypaywithdrawList(params), new ApiCallback() {
            @Override
            public void onSuccess(Object model) {
                CommonResponse<WithdrawData> response = (CommonResponse<WithdrawData>) model;
                // 20000 is the success code. Any other code shows the server's message and stops the
                // refresh spinner.
                if (response.getCode() == 20000) {
                    WithdrawData data = response.getData();
                    // Null data shows the empty view and returns.
                    if (data == null) {
                        showEmpty();
                        return;
                    }
                    // The base class's paging state comes from the server's current page and page
                    // count.
                    currentPage = data.current;
                    totalPages = data.pages;
                    List<WithdrawInfo> records = data.records;
                    if (records != null && records.size() > 0) {
                        showList(records);
                    } else {
                        showEmpty();
                    }
                } else {
                    // On a non-success code the loading view is hidden as well as the refresh
                    // spinner, and the list is left as it was.
                    hideLoading();
                    stopRefresh();
                    ToastUtils.show(response.getMsg());
                }
            }

            @Override
            public void onError(ApiError error) {
                // A transport or API error hides loading and shows the error message.
                hideLoading();
                ToastUtils.show(error.message);
            }
        }, bindToLifecycle(), isLoadRefresh, false);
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
        return R.layout.activity_withdraw_list;
    }

    /**
     * Blank until filled from outside; while blank, loadData fetches merchant info instead of the
     * list.
     */
    public String merchantId;

    /**
     * Passed to the detail screen so it opens in the can-withdraw state.
     */
    public OrderStatus withdrawHelper;

    @Override
    public void initListener(){
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the adapter's full data list; any item that is not a
                // WithdrawInfo is ignored.
                Object data = ((ArrayList) adapter.getAllData()).get(position);
                if (!(data instanceof WithdrawInfo)){
                    return;
                }

                WithdrawInfo record = (WithdrawInfo)data;
                if (record == null){
                    return;
                }

                if (withdrawHelper != null){
                    OrderOperateHelper.Holder.INSTANCE.openDetail(WithdrawListActivity.this, record, withdrawHelper);
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Only the withdraw text inside a row reacts; taps on other child views do nothing
                // here.
                if (view.getId() == R.id.item_withdraw_list_withdrawTextView){
                    //提现
                    Object data = ((ArrayList) adapter.getAllData()).get(position);
                    if (!(data instanceof WithdrawInfo)){
                        return;
                    }

                    WithdrawInfo record = (WithdrawInfo)data;
                    if (record == null){
                        return;
                    }
                    //提现确认框
                    AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawListActivity.this);
                    builder.message = "确定要提现吗？";
                    builder.positiveText = "确定";
                    builder.negativeText = "取消";
                    // The positive button runs the submit listener with the record and its row
                    // position; cancel only closes the dialog.
                    builder.positiveListener = new WithdrawSubmitListener(WithdrawListActivity.this, record, position);
                    builder.show();
                }
            }
        });
    }
}
