/*
 * One tab page of the driver's order list, chosen by the orderState argument. That value picks an
 * OrderStatus strategy, which feeds the adapter and also decides who the call button dials and how
 * an operate click proceeds. Pages are fetched through OrderListPresenter, filtered by billNo,
 * which the parent SearchFragment sets through onSearch. Operate clicks open the fee screen on
 * state 9 pages. On state 3 pages they check a deposit's payment first. Otherwise they go straight
 * to OrderOperateHelper. EventBus messages refresh the visible list and resume an operation after
 * payment. createAdapter reads orderState and initListener uses adapter, so the base class has to
 * run initParams, createAdapter and initListener in that order.
 */
package app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.bean.EventBaseBean;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.SavePhoneBean;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SendFeiYongActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.SearchFragment;

import app.account.EventType;
import app.adapter.OrderListAdapter;
import app.android.util.AndroidUtils;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.driver.contract.SchedulePresenter;
import app.driver.contract.ScheduleView;
import app.driver.presenter.OrderListCallback;
import app.driver.presenter.OrderListPresenter;
import app.mvp.base.BaseMvpListFragment;
import app.network.request.PhoneRequest;
import app.network.request.AlipayStatusRequest;
import app.order.OperateState;
import app.order.OrderOperateHelper;
import app.order.operate.OrderOperateListener;
import app.order.status.OrderStatus;
import app.order.status.impl.CancelStatus;
import app.order.status.impl.CompleteStatus;
import app.order.status.impl.DeliveredStatus;
import app.order.status.impl.LoadingStatus;
import app.order.status.impl.TransitStatus;
import app.prefs.UserInfoStore;
import app.widget.dialog.AlertDialog;
import app.common.util.GsonUtil;
import app.ui.callback.SearchListener;
import app.ui.callback.Refreshable;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;
import org.yczbj.ycrefreshviewlib.inter.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* <b> 功能描述: 订单列表界面. </b>
 */
public class OrderListFragment extends BaseMvpListFragment<ScheduleView, SchedulePresenter> implements ScheduleView, SearchListener {
    /**
     * Read from the "orderState" argument. The values 3, 4, 7, 9 and 14 map to strategies; any
     * other value leaves orderStrategy null, and then item clicks and operate clicks do nothing.
     */
    public int orderState;
    /**
     * Called by onRefreshStart when present; nothing in this class assigns it.
     */
    public Refreshable refreshHelper;
    public AlipayStatusRequest requestHelper;
    /**
     * Keyword sent as "billno". Empty means no filter. Pull-to-refresh clears it and onSearch sets
     * it.
     */
    public String billNo = "";
    /**
     * position and operateInfo keep the last operate click, so paySuccess can resume exactly that
     * operation.
     */
    public int position;
    public OrderOperateInfo operateInfo;
    // set when this list opened the pay screen: only then does a paid deposit go on with operateInfo
    public boolean payStarted;
    public OrderListAdapter adapter;
    /**
     * Created once; later calls to createAdapter reuse the same strategy instance.
     */
    public OrderStatus orderStrategy;

    public static OrderListFragment newInstance(int param) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderState", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoadData() {
        // After the base load, the parent's presenter field is pointed at this page, so
        // SearchFragment's searches reach this page's onSearch.
        super.lazyLoadData();
        // the page the user sees takes the search box's keyword

        if (getParentFragment() instanceof SearchFragment) {
            ((SearchFragment) getParentFragment()).presenter = this;
        }
    }

    @Override
    public RecyclerArrayAdapter createAdapter() {
        // Only built when missing, so recreating the adapter does not replace the strategy that
        // the listeners use.
        if (null == orderStrategy) {
            switch (orderState) {
                case 3:
                    orderStrategy = new LoadingStatus();
                    break;
                case 4:
                    orderStrategy = new CancelStatus();
                    break;
                case 7:
                    orderStrategy = new TransitStatus();
                    break;
                case 9:
                    orderStrategy = new DeliveredStatus();
                    break;
                case 14:
                    orderStrategy = new CompleteStatus();
                    break;
                default:
                    break;
            }
        }
        // The adapter gets the same strategy, which may be null for an unmapped state.
        adapter = new OrderListAdapter(this.getContext(), orderStrategy);
        return adapter;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.tip_order_list_empty);
    }

    @Override
    public BaseView createViewImpl() {
        return this;
    }

    @Override
    public void initParams() {
        // 接口调用帮助类.
        requestHelper = new AlipayStatusRequest();
        // 注册事件总线.
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws when the same subscriber registers twice, so registration is
            // guarded.
            EventBus.getDefault().register(this);
        }
        Bundle bundle = this.getArguments();
        if ((null != bundle) && !bundle.isEmpty()) {
            orderState = bundle.getInt("orderState", 0);
        }
        // Only the state 9 page shows the stored "daifuMoney" text; it is empty when nothing has
        // been stored.
        if (9 == orderState) {
            moneyDaishouView.setVisibility(View.VISIBLE);
            String daifuMoney = UserInfoStore.Holder.INSTANCE.preferences.getString("daifuMoney", "");
            moneyDaishouView.setText("" + daifuMoney + "");
        }
    }

    @Override
    public void initListener() {
        // 拨打电话回调.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // Only the phone icon is handled; other child clicks fall through.
                switch (view.getId()) {
                    case R.id.item_call_phoneImageView:
                        OrderInfo callInfo = adapter.getAllData().get(position);
                        // The strategy's status code picks the contact: 2 uses the client person
                        // and phone, 4 uses the destination user, and any other code tries a
                        // service number.
                        int code = orderStrategy.getStatusCode();
                        String name;
                        String phone;
                        if (code == 2) {
                            // 联系发货人.
                            name = callInfo.clientperson;
                            phone = callInfo.clienttel;
                            sendCallRecord(OrderListFragment.this, name, phone, callInfo.billno);
                            callPhone(phone);
                        } else if (code == 4) {
                            // 联系收货人
                            name = callInfo.destinationusername;
                            phone = callInfo.destinationtel;
                            sendCallRecord(OrderListFragment.this, name, phone, callInfo.billno);
                            callPhone(phone);
                        } else {
                            // 其他状态，联系客服.
                            DictionaryInfo serviceInfo;
                            try {
                                // 客服号码以json数组保存，随机取一个.
                                String json = UserInfoStore.Holder.INSTANCE.preferences.getString("KeyKeFuPhone", "");
                                ArrayList<DictionaryInfo> list = new ArrayList<>();
                                if (!TextUtils.isEmpty(json)) {
                                    Gson gson = new Gson();
                                    JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                                    for (int i = 0; i < array.size(); i++) {
                                        list.add(gson.fromJson(array.get(i), DictionaryInfo.class));
                                    }
                                    int size = list.size();
                                    serviceInfo = list.get(size > 0 ? new Random().nextInt(size) : 0);
                                } else {
                                    serviceInfo = new DictionaryInfo();
                                    serviceInfo.num = "";
                                    serviceInfo.name = "";
                                }
                            } catch (Exception e) {
                                // Every parse failure degrades to a blank entry instead of
                                // aborting the call.
                                serviceInfo = new DictionaryInfo();
                                serviceInfo.num = "";
                                serviceInfo.name = "";
                            }
                            // A blank service name falls back to the order's destination contact,
                            // so a call is still attempted.
                            if (TextUtils.isEmpty(serviceInfo.name)) {
                                name = callInfo.destinationusername;
                                phone = callInfo.destinationtel;
                            } else {
                                name = serviceInfo.name;
                                phone = serviceInfo.num;
                            }
                            // The call record is sent before dialing; callPhone only shows a toast
                            // when the phone is empty.
                            sendCallRecord(OrderListFragment.this, name, phone, callInfo.billno);
                            callPhone(phone);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // 单条item点击回调.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 重置操作状态.
                OrderOperateHelper.Holder.INSTANCE.state = new OperateState();
                OrderInfo itemInfo = adapter.getAllData().get(position);
                // A null row stops here before the strategy is consulted; a null strategy below
                // also opens nothing.
                if (null == itemInfo) {
                    return;
                }
                if (null != orderStrategy) {
                    OrderOperateHelper.Holder.INSTANCE.openDetail(getContext(), itemInfo, orderStrategy);
                }
            }
        });
        // 点击操作回调.
        adapter.operateListener = new OrderOperateListener() {
            @Override
            public void onOperate(int position, OrderOperateInfo operateInfo) {
                // 重置操作状态.
                OrderOperateHelper.Holder.INSTANCE.state = new OperateState();
                // A null or non-numeric deposit throws inside the try and leaves num at 0.0, which
                // takes the direct-operate path; "50.00" gives 50.0 and needs the payment check.
                String deposit = operateInfo.orderInfo.depositamount;
                double num = 0.0;
                try {
                    num = Double.valueOf(deposit);
                } catch (Exception e) {
                    Log.e("", e.toString());
                }
                // 单号.
                String dispatchno = operateInfo.orderInfo.dispatchno;
                // 记录点击条目.
                OrderListFragment.this.position = position;
                // 订单操作接口实体.
                OrderListFragment.this.operateInfo = operateInfo;
                if (null != orderStrategy) {
                    // Only on state 3 pages with position 1 is the deposit considered. A positive
                    // deposit queries payment status with dispatchno as "outTradeNo" and hands the
                    // next step to OrderOperateCallback; otherwise the operation runs at once.
                    if (OrderListFragment.this.orderState == 3 && 1 == position) {
                        if (num > 0) {
                            HashMap map = new HashMap<>();
                            map.put("outTradeNo", dispatchno);
                            requestHelper.fetch(getActivity(), map, false, bindToLifecycle(),
                                    new OrderOperateCallback(OrderListFragment.this, position, operateInfo, deposit, dispatchno));
                        } else {
                            OrderOperateHelper.Holder.INSTANCE.operate(getContext(), position, orderStrategy, operateInfo);
                        }
                    } else {
                        // State 9 pages never operate here; they open SendFeiYongActivity with the
                        // dispatch number.
                        if (orderState == 9) {
                            Bundle bundle = new Bundle();
                            bundle.putString("dispatchno", dispatchno);
                            OrderListFragment.this.openActivity(SendFeiYongActivity.class, bundle);
                        } else {
                            OrderOperateHelper.Holder.INSTANCE.operate(getContext(), position, orderStrategy, operateInfo);
                        }
                    }
                }
            }
        };
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderListPresenter(getContext());
    }

    @Override
    public void onRefreshStart() {
        // Pull-to-refresh drops any search keyword, so the reload shows the whole list.
        billNo = "";
        if (this.refreshHelper != null) {
            this.refreshHelper.refresh();
        }
    }

    @Override
    public void onSearch(String keyword) {
        billNo = keyword;
        // A search reloads from the start with the new keyword, passing true as refresh's flag.
        refresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initParams so a destroyed page receives no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        super.onEvent(message);
        // Only the refresh-order-list type is handled, and only the visible page reloads, so the
        // hidden tabs do not all fetch at once.
        if (EventType.fromOrdinal(message.type).ordinal() == EventType.EVENT_REFRESH_ORDER_LIST.ordinal()) {
            // 刷新订单列表.
            if (getUserVisibleHint()) {
                // 刷新数据.
                refresh(false);
                AndroidUtils.logLongInfo("", "onEvent refresh order list");
            }
        }
    }

    /**
     * Delivered on the main thread. Every page is subscribed, but only one with payStarted set
     * acts on the "0" result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(EventBaseBean event) {
        if ("0".equals(event.getIsPsySuccess()) && payStarted) {
            // Clearing the flag first stops a repeated event from running the same operation
            // twice.
            payStarted = false;
            OrderOperateHelper.Holder.INSTANCE.operate(getContext(), position, orderStrategy, operateInfo);
        }
    }

    /**
     * 拨打电话.
     *
     * @param phone 电话号码
     */
    public void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            AndroidUtils.showToast("未获取到联系电话");
        } else {
            // GsonUtil.getCallIntent builds the intent that is started for the number.
            this.startActivity(GsonUtil.getCallIntent(phone));
        }
    }

    /**
     * 加载数据.
     */
    @Override
    public void loadPage(int pageNum, boolean isFromUser) {
        // Each request asks for 10 rows of the requested page with a fixed offset of "1", limited
        // to this page's orderState and the driver's phone; "billno" is added only while a keyword
        // is set.
        HashMap map = new HashMap<>();
        map.put("limit", "10");
        map.put("offset", "1");
        map.put("page", "" + pageNum);
        map.put("isstate", "" + orderState);
        map.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
        if (!TextUtils.isEmpty(billNo)) {
            map.put("billno", billNo);
        }
        // Relies on createPresenter having built an OrderListPresenter; OrderListCallback gets
        // orderState so results can be tied to this tab.
        OrderListPresenter orderPresenter = (OrderListPresenter) presenter;
        orderPresenter.model.fetchOrderList(orderPresenter.context, map, isFromUser,
                orderPresenter.view.bindToLifecycle(), new OrderListCallback(orderPresenter, orderState));
    }

    /**
     * 数据回调.
     *
     * @param position the position.
     * @param num      消息数
     */
    @Override
    public void showTabCount(int position, int num) {
        // Only works under a SearchFragment parent: a positive count shows a badge with 10/10
        // margins on that tab, zero or less hides it.
        if (getParentFragment() instanceof SearchFragment) {
            SearchFragment fragment = (SearchFragment) getParentFragment();
            if (num > 0) {
                // 显示红点
                fragment.mTabLayout.showMsg(position, num);
                fragment.mTabLayout.setMsgMargin(position, 10, 10);
            } else {
                fragment.mTabLayout.hideMsg(position);
            }
        }
    }

    /**
     * 发送通话记录.
     *
     * @param name  联系人
     * @param phone 电话号码
     */
    public static void sendCallRecord(OrderListFragment fragment, String name, String phone, String number) {
        // The record carries the order number, a blank dispatch number, and the location and
        // coordinates held in MainActivity's static fields at call time.
        SavePhoneBean bean = new SavePhoneBean();
        bean.billno = number;
        bean.dispatchno = "";
        bean.lat = MainActivity.currentLatitude + "";
        bean.location = MainActivity.description + "";
        bean.lon = MainActivity.currentLongitude + "";
        bean.phone = phone;
        bean.toName = name;
        // The record is saved only when the name is null or shorter than 9 characters; for example
        // a two-character name is saved, a nine-character one is not.
        if (name == null || 9 > name.length()) {
            new PhoneRequest().save(fragment.getContext(), bean, true, fragment.bindToLifecycle(), new CodeOnlyCallback(fragment));
        }
    }

    /**
     * The positive action goes to ToPayCallback, which receives number before test_data, the
     * reverse of this method's parameter order; both button texts are set empty.
     */
    public static void showUnpaidDialog(final OrderListFragment orderListFragment, String test_data, String number) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(orderListFragment.getActivity());
        dialog.message = "此订单还未支付，是否去支付";
        dialog.negativeText = "";
        dialog.positiveText = "";
        dialog.positiveListener = new ToPayCallback(orderListFragment, number, test_data);
        new AlertDialog(dialog).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_way_bill;
    }
}
