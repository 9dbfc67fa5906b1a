/*
 * Shows the detail screen for one order and its row of operation buttons. initViews reads the
 * "type", "orderInfo" and "dispatchNo" extras, asks the presenter's model to load the order by
 * dispatch number, and picks an OrderStatus handler from the type code. showOrder and
 * showOrderList are called through TransportOrderView and fill the header, the operation row from
 * that handler, and the detail rows. A tap on an operation goes to OrderOperateHelper with the
 * handler; for type 2 at position 1 with a positive deposit, the payment status is fetched first,
 * and a later paySuccess event runs that operation. EventBus registration is made in initViews and
 * removed in onDestroy.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.bean.EventBaseBean;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.SavePhoneBean;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.android.util.AndroidUtils;
import app.account.EventType;
import app.driver.contract.TransportOrderView;
import app.network.request.PhoneRequest;
import app.network.request.AlipayStatusRequest;
import app.driver.presenter.OrderDetailCallback;
import app.driver.presenter.OrderPresenter;
import app.welrarel.listener.OrderItemClickListener;
import app.welrarel.listener.OrderOperateCallback;
import app.welrarel.listener.PayConfirmListener;
import app.welrarel.listener.OrderDetailResponseCallback;
import app.adapter.OrderDetailAdapter;
import app.adapter.OrderOperateAdapter;
import app.order.OrderOperateHelper;
import app.order.status.OrderStatus;
import app.order.status.impl.CanWithdrawStatus;
import app.order.status.impl.CancelStatus;
import app.order.status.impl.CompleteStatus;
import app.order.status.impl.ConfirmedStatus;
import app.order.status.impl.CustomTextStatus;
import app.order.status.impl.DeliveredStatus;
import app.order.status.impl.IncomeStatus;
import app.order.status.impl.LoadingStatus;
import app.order.status.impl.TransitStatus;
import app.order.status.impl.UnpaidStatus;
import app.order.status.impl.UnsettledStatus;
import app.order.status.impl.WithdrawnStatus;
import app.widget.dialog.AlertDialog;
import org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the order's identifiers in fields so the static helpers, called with the activity, can
 * build requests from them.
 */
public class OrderDetailActivity extends BaseActivity implements TransportOrderView {

    @BindView(R.id.layout_detail_top_numberTextView)
    public TextView mOrderNumberTextView;
    @BindView(R.id.layout_detail_top_statusTextView)
    public TextView mOrderStatusTextView;
    @BindView(R.id.activity_order_detail_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_order_operate_operateRecyclerView)
    public RecyclerView mOperateRecyclerView;

    public OrderDetailAdapter detailAdapter;
    public OrderOperateAdapter operateAdapter;
    /**
     * The order type code from the "type" extra, or 0 when the extra is missing.
     */
    public int orderType;
    /**
     * Stays null when the type code has no case in initViews, for example 0, 1, 6 or anything
     * above 14. In that case operation taps do nothing and showOrder only sets the order number.
     */
    public OrderStatus statusHandler;

    /**
     * A copy of orderType set in the switch; the click listener uses it to pick the deposit branch
     * for type 2.
     */
    public int operateType;
    public AlipayStatusRequest payRequest;
    /**
     * Read by savePhoneRecord. billNo is set only when an "orderInfo" extra is present, so it can
     * stay null.
     */
    public String dispatchNo;
    public String billNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public String getRightText() {
        // Text for the title bar's right button; onRightTextClick opens OrderOperateStatusActivity
        // with this screen's extras.
        return "订单追踪";
    }

    @Override
    public void initViews() {
        if(titleBar.titleTextView !=null){
            titleBar.titleTextView.setText("订单详情");
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must exist before any operation tap, because the deposit branch calls payRequest.fetch.
        payRequest = new AlipayStatusRequest();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            orderType = bundle.getInt("type", 0);
            OrderInfo orderInfo = bundle.getParcelable("orderInfo");
            // The "dispatchNo" extra is kept in the field too; a passed orderInfo overrides it
            // below.
            String dispatchNo = bundle.getString("dispatchNo");
            OrderDetailActivity.this.dispatchNo = dispatchNo;

            // A parcelled order takes precedence: its dispatch number replaces both the local
            // value and the field, and it is the only source of billNo.
            if (orderInfo != null) {
                dispatchNo = orderInfo.dispatchno;
                AndroidUtils.logLongInfo("", orderInfo.billno);
                OrderDetailActivity.this.dispatchNo = orderInfo.dispatchno;
                billNo = orderInfo.billno;
            }

            // With no dispatch number, no request is made and the lists stay empty.
            if (!TextUtils.isEmpty(dispatchNo)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("dispatchno", dispatchNo);
                OrderPresenter orderPresenter = (OrderPresenter) presenter;
                // Calls the model directly, passing the presenter's context and lifecycle binding;
                // the callback also receives orderType.
                orderPresenter.model.getWebsiteOrder(orderPresenter.context, map, true,
                        orderPresenter.view.bindToLifecycle(),
                        new OrderDetailCallback(orderPresenter, orderType));
            }

            // The assignment inside the switch also stores the code in operateType. For example,
            // type 4 gives DeliveredStatus and type 13 gives UnpaidStatus. Codes without a case
            // leave statusHandler null.
            switch (operateType = orderType) {
                case 2:
                    statusHandler = new LoadingStatus();
                    break;
                case 3:
                    statusHandler = new TransitStatus();
                    break;
                case 4:
                    statusHandler = new DeliveredStatus();
                    break;
                case 5:
                    statusHandler = new CompleteStatus();
                    break;
                case 7:
                    statusHandler = new ConfirmedStatus();
                    break;
                case 8:
                    statusHandler = new CancelStatus();
                    break;
                case 9:
                    statusHandler = new IncomeStatus();
                    break;
                case 10:
                    statusHandler = new WithdrawnStatus();
                    break;
                case 11:
                    statusHandler = new CanWithdrawStatus();
                    break;
                case 12:
                    statusHandler = new CustomTextStatus();
                    break;
                case 13:
                    statusHandler = new UnpaidStatus();
                    break;
                case 14:
                    statusHandler = new UnsettledStatus();
                    break;
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Adds a 1dp divider between detail rows, coloured colorGrayOne.
        RecycleViewItemLine decoration = new RecycleViewItemLine(this, 0,
                (int) AndroidUtils.dpToPx(1.0F), getResources().getColor(R.color.colorGrayOne));
        mRecyclerView.addItemDecoration(decoration);
        detailAdapter = new OrderDetailAdapter(this);
        mRecyclerView.setAdapter(detailAdapter);

        LinearLayoutManager operateLayoutManager = new LinearLayoutManager(this);
        // The operation buttons sit in one horizontal row, indexed by position in the click
        // listener.
        operateLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOperateRecyclerView.setLayoutManager(operateLayoutManager);
        operateAdapter = new OrderOperateAdapter(this);
        mOperateRecyclerView.setAdapter(operateAdapter);

        operateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (statusHandler != null) {
                    // Assumes getAllData returns an ArrayList; the item at the tapped position
                    // carries the orderInfo that is read below.
                    OrderOperateInfo info = ((ArrayList<OrderOperateInfo>) operateAdapter.getAllData()).get(position);

                    // A null or non-numeric deposit string throws inside the try block; the
                    // exception is logged and the deposit stays 0, so the direct path is taken.
                    // For example, "50.00" parses to 50.0 and leads to the payment check.
                    String strDeposit = info.orderInfo.depositamount;
                    double deposit = 0;
                    try {
                        deposit = Double.valueOf(strDeposit);
                    } catch (Exception e) {
                        Log.e("devlog", e.toString());
                    }
                    String disNo = info.orderInfo.dispatchno;

                    // Only the type-2 operation at position 1 can be held back for payment. Every
                    // other type and position goes straight to OrderOperateHelper with the current
                    // handler.
                    if (operateType == 2) {
                        if (position == 1) {
                            if (deposit > 0) {
                                // 有押金时先获取支付信息
                                HashMap<String, String> map = new HashMap<>();
                                map.put("outTradeNo", disNo);
                                // Queries the payment status using the dispatch number as
                                // outTradeNo. The return that follows keeps the operation from
                                // running now; OrderOperateCallback receives the position, item,
                                // deposit and dispatch number to continue with.
                                payRequest.fetch(OrderDetailActivity.this, map, false, bindToLifecycle(),
                                        new OrderOperateCallback(OrderDetailActivity.this, position, info, strDeposit, disNo));
                            } else {
                                OrderOperateHelper.Holder.INSTANCE.operate(OrderDetailActivity.this, position, statusHandler, info);
                            }
                            return;
                        }
                        OrderOperateHelper.Holder.INSTANCE.operate(OrderDetailActivity.this, position, statusHandler, info);
                    } else {
                        OrderOperateHelper.Holder.INSTANCE.operate(OrderDetailActivity.this, position, statusHandler, info);
                    }
                }
            }
        });

        detailAdapter.setOnItemClickListener(new OrderItemClickListener(this));
    }

    /**
     * 填充订单信息
     */
    @Override
    public void showOrder(OrderInfo orderInfo) {
        // Operations are appended without clearing the adapter, unlike showOrderList. Both the
        // operations and the status text come from statusHandler, so nothing besides the number is
        // shown when it is null.
        mOrderNumberTextView.setText("运单号：" + orderInfo.billno);

        if (statusHandler != null) {
            List<OrderOperateInfo> operateData = statusHandler.getOperates(orderInfo);
            operateAdapter.addAll(operateData);
            mOrderStatusTextView.setText(statusHandler.getStatusText(orderInfo));
        }
    }

    /**
     * 填充订单详情列表
     */
    @Override
    public void showOrderList(List list) {
        // A null list leaves the current rows unchanged; any other list replaces them.
        if (list == null) {
            return;
        }
        detailAdapter.clear();
        detailAdapter.addAll(list);

    }

    @Override
    public void showOrderError(String msg) {
        // The message from the error is shown as-is in a dialog with a single confirm button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.title = "未能结款原因";
        builder.message = msg;
        builder.positiveText = "好的";
        builder.show();
    }

    @Override
    public void onRightTextClick() {
        openActivity(OrderOperateStatusActivity.class, getIntent().getExtras());
    }

    @Override
    public void onDestroy() {
        // Unregisters here to match the registration in initViews, so EventBus keeps no reference
        // to a destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onEvent(EventMessage msg) {
        // The base class handles the message first; this screen only adds closing itself.
        super.onEvent(msg);
        // The screen closes only for EVENT_ACTIVITY_FINISH.
        if (EventType.fromOrdinal(msg.type).ordinal() == EventType.EVENT_ACTIVITY_FINISH.ordinal()) {
            finish();
        }
    }

    /**
     * 支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(EventBaseBean eventBaseBean) {
        // Only "0" counts as success. The loading operation (position 1) then runs with its item.
        if ("0".equals(eventBaseBean.getIsPsySuccess())) {
            // Uses adapter item 1, which is the same position the deposit branch held back in the
            // click listener.
            OrderOperateHelper.Holder.INSTANCE.operate(OrderDetailActivity.this, 1, statusHandler, operateAdapter.getItem(1));
        }
    }

    /**
     * Asks whether to pay for an order that has not been paid. The positive button goes to
     * PayConfirmListener with the dispatch number and deposit; the negative button has no
     * listener.
     */
    public static void showUnpaidDialog(OrderDetailActivity activity, String strDeposit, String disNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.message = "此订单还未支付，是否去支付";
        builder.positiveText = "确定";
        builder.negativeText = "取消";
        builder.positiveListener = new PayConfirmListener(activity, disNo, strDeposit);
        new AlertDialog(builder).show();
    }

    /**
     * Records a phone call for this order, using the activity's billNo and dispatchNo and
     * MainActivity's static location. The + "" converts each location value to a string, so a null
     * description becomes "null". The reply goes to OrderDetailResponseCallback.
     */
    public static void savePhoneRecord(OrderDetailActivity activity, String phone, String toName) {
        SavePhoneBean bean = new SavePhoneBean();
        bean.billno = activity.billNo;
        bean.dispatchno = activity.dispatchNo;
        bean.lat = MainActivity.currentLatitude + "";
        bean.location = MainActivity.description + "";
        bean.lon = MainActivity.currentLongitude + "";
        bean.phone = phone;
        bean.toName = toName;
        new PhoneRequest().save(activity, bean, true, activity.bindToLifecycle(), new OrderDetailResponseCallback(activity));
    }
}
