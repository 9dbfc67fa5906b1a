/*
 * Shows one freight goods record to a driver and lets them call its contacts, grab it, and pay a
 * deposit when one is required. initViews sets up the list, location tracking and EventBus, then
 * handleIntent asks ConsignmentPresenter's models to fetch the record named by the intent extras.
 * Results come back through the OrderView methods: showGoods fills the screen, and showOrderMap,
 * showResponse and showGrabSuccess open the dialogs for the grab flow. The shared fields
 * goodsInfo, depositAmount and where are set while loading and read later. The call buttons and
 * the deposit branch of showGrabSuccess therefore only act after showGoods has run.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.bean.EventBaseBean;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.SavePhoneBean;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.driver.contract.OrderPresenter;
import app.driver.contract.OrderView;
import app.network.request.BatchRequest;
import app.driver.presenter.ConsignmentSaveCallback;
import app.driver.presenter.ConsignmentPresenter;
import app.driver.presenter.GoodsDetailCallback;
import app.driver.presenter.GoodsByBillnoCallback;
import app.driver.presenter.NoOpCallback;
import app.driver.presenter.NoOpSaveCallback;
import app.adapter.OrderDetailAdapter;
import app.welrarel.listener.GoodsDetailCertCallback;
import app.welrarel.listener.GoodsDetailDismissListener;
import app.welrarel.listener.GoodsDetailCloseClickListener;
import app.welrarel.listener.GoodsDetailLocationListener;
import app.welrarel.listener.GoodsDetailPayClickListener;
import app.prefs.UserInfoStore;
import app.location.LocationListener;
import app.location.LocationServiceProvider;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import app.common.util.GsonUtil;

import org.yczbj.ycrefreshviewlib.item.RecycleViewItemLine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

public class GoodsDetailActivity extends BaseActivity implements OrderView {
    @BindView(R.id.mNumberTextView)
    public TextView mNumberTextView;
    @BindView(R.id.mGoodsTypeTextView)
    public TextView mGoodsTypeTextView;
    @BindView(R.id.mRecyclerView)
    public YCRefreshView mRecyclerView;
    /**
     * Created in initViews and set on the refresh view; no other method in this class touches it.
     */
    public OrderDetailAdapter goodsAdapter;
    /**
     * Null until showGoods stores a record. The three call handlers return early while it is null,
     * and saveCallRecord relies on that check.
     */
    public GoodsInfo goodsInfo;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;


    @BindView(R.id.mPlaceTextView)
    public TextView mPlaceTextView;
    @BindView(R.id.mPlacePhoneTextView)
    public TextView mPlacePhoneTextView;

    @BindView(R.id.mLoadingPlaceTextView)
    public TextView mLoadingPlaceTextView;
    @BindView(R.id.mConsignorTextView)
    public TextView mConsignorTextView;
    @BindView(R.id.mConsignorPhoneTextView)
    public TextView mConsignorPhoneTextView;

    @BindView(R.id.mDestinationTextView)
    public TextView mDestinationTextView;
    @BindView(R.id.mConsigneeTextView)
    public TextView mConsigneeTextView;
    @BindView(R.id.mConsigneePhoneTextView)
    public TextView mConsigneePhoneTextView;

    @BindView(R.id.mPriceTextView)
    public TextView mPriceTextView;
    @BindView(R.id.mDetachedTextView)
    public TextView mDetachedTextView;
    @BindView(R.id.mRemainTextView)
    public TextView mRemainTextView;
    @BindView(R.id.mVehicleLengthTextView)
    public TextView mVehicleLengthTextView;
    @BindView(R.id.mVehicleWeightTextView)
    public TextView mVehicleWeightTextView;

    @BindView(R.id.mLoadingDaysTextView)
    public TextView mLoadingDaysTextView;
    @BindView(R.id.mValidTimeTextView)
    public TextView mValidTimeTextView;


    @BindView(R.id.mGrabButton)
    public TextView mGrabButton;
    @BindView(R.id.mBottomLinearLayout)
    public LinearLayout mBottomLinearLayout;

    @BindView(R.id.tv_beizhu_text)
    public TextView tv_beizhu_text;
    /**
     * Taken from the "where" extra (default 1) in handleIntent and passed to submitOrderStatus in
     * showGoods. It keeps its last value when an intent has no extras.
     */
    public int where;

    /**
     * Passed as a flag to fetchWebsiteSourceList. It starts true for the first load, and a
     * pull-to-refresh sets it to false; nothing in this class sets it back to true.
     */
    public boolean needRefresh = true;

    public boolean hasDeposit = false;

    @BindView(R.id.tv_dingjin_num)
    public TextView tv_dingjin_num;//定金

    @BindView(R.id.tv_fuwu_num)
    public TextView tv_fuwu_num;//服务费

    @BindView(R.id.ll_dingjin_body)
    public LinearLayout ll_dingjin_body;//定金body

    /**
     * Created in showGrabSuccess when a deposit must be paid before the grab completes.
     */
    public PopupWindow popupWindow;//支付定金弹框

    /**
     * Filled in showGrabSuccess from the "data" key of the grab response JSON. It is reset to
     * empty before each parse, so a failed parse leaves it empty.
     */
    public String payInfo = "";//定金支付信息

    /**
     * Stays 0.0 unless showGoods parses a positive deposit. showGrabSuccess compares it with zero
     * to choose between the payment popup and the success dialog.
     */
    public double depositAmount = 0.0;//定金金额

    @Override
    public void initViews() {
        // titleBar comes from BaseActivity; the null check keeps layouts without a title view from
        // crashing here.
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("货源单详情");
        }

        // The guard prevents a double registration error. Registration is needed so that
        // paySuccess receives payment events, and onDestroy undoes it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Draws a 1dp gray divider between rows of the inner RecyclerView.
        RecycleViewItemLine itemDecoration = new RecycleViewItemLine(this,
                0, (int) AndroidUtils.dpToPx(1), getResources().getColor(R.color.colorGrayOne));
        mRecyclerView.getRecyclerView().addItemDecoration(itemDecoration);

        goodsAdapter = new OrderDetailAdapter(this);
        mRecyclerView.setAdapter(goodsAdapter);
        // First load, which uses the extras of the intent that started the screen.
        handleIntent(getIntent());
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from getIntent(), which onNewIntent replaces, so a
                // refresh fetches the most recently delivered record.
                needRefresh = false;
                handleIntent(getIntent());
            }
        });

        //定位服务
        LocationServiceProvider locationServiceProvider = LocationServiceProvider.InstanceHolder.instance;
        // The listener gets the activity. It is installed only if the service exposes a listener
        // holder, and onDestroy stops the service and clears the callback again.
        GoodsDetailLocationListener locationListener = new GoodsDetailLocationListener(this);
        locationServiceProvider.service.start();
        LocationListener callbackHolder = locationServiceProvider.service.listener;
        if (callbackHolder != null) {
            callbackHolder.callback = locationListener;
        }

        // Safe only because createPresenter always returns a ConsignmentPresenter. The same cast
        // is repeated in every method below that reaches the models.
        ConsignmentPresenter consignmentPresenter = (ConsignmentPresenter) presenter;
        // Asks for the first page of phone call records, 20 per page; the reply is handed to
        // NoOpCallback.
        HashMap<String, String> recordParams = new HashMap<>();
        recordParams.put("limit", "20");
        recordParams.put("page", "1");
        recordParams.put("offset", "0");
        consignmentPresenter.consignmentModel.request(consignmentPresenter.context,
                RetrofitManager.getInstance().retrofit.create(ApiService.class).phoneRecordList(recordParams),
                new NoOpCallback(consignmentPresenter),
                consignmentPresenter.view.bindToLifecycle(), true, true);

        /**
         * 获取当日首次登录
         */
        boolean isToday = false;
        try{
            // Once-a-day check. The stored day string under "snatchOrders" is compared with today
            // formatted as yyyy-MM-dd. When the two differ, today is written back and isToday
            // becomes true, so a second opening on the same day finds them equal and gets false.
            // commit writes synchronously before the request below is sent.
            String snatchOrders = UserInfoStore.Holder.INSTANCE.preferences.getString("snatchOrders", "2020-01-08");
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String toDayDate = simpleDateFormat.format(new Date());
            if(!TextUtils.isEmpty(toDayDate)
                    && !TextUtils.isEmpty(snatchOrders)
                    && !snatchOrders.equals(toDayDate)){
                isToday = true;
                UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
                userInfoStore.editor.putString("snatchOrders", toDayDate);
                userInfoStore.editor.commit();
            }else{
                isToday = false;
            }
        }catch (Exception e){
            // Any failure while reading or formatting counts as not the first opening of the day,
            // so the certificate request is skipped.
            AndroidUtils.logLongInfo("fei","是否为今日首次启动APP,获取异常："+e.toString());
            isToday = false;
        }

        if(isToday){
            // Runs at most once per stored day. It requests the certificate end time with empty
            // parameters, and GoodsDetailCertCallback handles the answer with this activity.
            BatchRequest batchRequest = new BatchRequest();
            batchRequest.fetchCertificateEndTime(this, new HashMap<>(), false,
                    bindToLifecycle(), new GoodsDetailCertCallback(this));
        }
    }

    /**
     * 弹框一
     * 抢单成功
     */
    public final void showGrabSuccessDialog() {
        // The text comes from the stored "grabMessage" preference; an empty or missing value falls
        // back to the default success text.
        String message = UserInfoStore.Holder.INSTANCE.preferences.getString("grabMessage", "");
        if(TextUtils.isEmpty(message)) message = "抢单成功";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.message = message;
        builder.positiveText = "查看";
        builder.positiveListener = new AlertDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(AlertDialog alertDialog, DialogButton which) {
                // Tells other screens to refresh the order item with code 2 before this screen
                // closes.
                AndroidUtils.postRefreshOrderItem(2);
                finish();
            }
        };
        // The dialog cannot be dismissed by back or an outside touch, so the only way out is the
        // confirm button that finishes the screen.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        builder.show();
    }

    public final void handleIntent(Intent intent) {
        final Bundle bundle = intent.getExtras();
        // An intent without extras changes nothing, not even where, and sends no request.
        if (null == bundle || bundle.isEmpty()) {
            return;
        }

        where = bundle.getInt("where",1);

        // Billno path: asks for the first page of the source list, 10 per page, sorted by
        // sendordertime descending and filtered to this billno. GoodsByBillnoCallback receives the
        // result.
        String billno = bundle.getString("billno");
        if (!TextUtils.isEmpty(billno)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("limit", "10");
            params.put("offset", "1");
            params.put("page", "1");
            params.put("order", "desc");
            params.put("sort", "sendordertime");
            params.put("billno", billno);//订单流水号
            ConsignmentPresenter consignmentPresenter = (ConsignmentPresenter) presenter;
            consignmentPresenter.consignmentModel.fetchWebsiteSourceList(consignmentPresenter.context, params, needRefresh,
                    consignmentPresenter.view.bindToLifecycle(),
                    new GoodsByBillnoCallback(consignmentPresenter));
        }

        // OrderId path: the id is sent under the "billno" key to webSiteSourceShare. Both paths
        // run if both extras are present.
        String orderId = bundle.getString("orderId");
        if (!TextUtils.isEmpty(orderId)) {
            final HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("billno", orderId);
            ConsignmentPresenter consignmentPresenter = (ConsignmentPresenter) presenter;
            consignmentPresenter.consignmentModel.request(consignmentPresenter.context,
                    RetrofitManager.getInstance().retrofit.create(ApiService.class).webSiteSourceShare(paramsMap),
                    new GoodsDetailCallback(consignmentPresenter),
                    consignmentPresenter.view.bindToLifecycle(), true, true);
        }
    }

    @OnClick(R.id.placeCall)
    public void placeCall() {
        // Does nothing until goodsInfo is loaded and has this contact's phone. The call record is
        // saved before the dialer intent starts.
        if (null == goodsInfo || TextUtils.isEmpty(goodsInfo.placetel)) {
            return;
        }
        saveCallRecord(goodsInfo.placetel,goodsInfo.placeusername);
        startActivity(GsonUtil.getCallIntent(goodsInfo.placetel));
    }

    @OnClick(R.id.consignorCall)
    public void consignorCall() {
        // Same guard and order as placeCall, using the consignor's phone and name.
        if (null == goodsInfo || TextUtils.isEmpty(goodsInfo.delivertel)) {
            return;
        }
        saveCallRecord(goodsInfo.delivertel,goodsInfo.deliverusername);
        startActivity(GsonUtil.getCallIntent(goodsInfo.delivertel));
    }

    @OnClick(R.id.consigneeCall)
    public void consigneeCall() {
        // Same guard and order as placeCall, using the consignee's phone and name.
        if (null == goodsInfo || TextUtils.isEmpty(goodsInfo.destinationtel)) {
            return;
        }
        saveCallRecord(goodsInfo.destinationtel,goodsInfo.destinationusername);
        startActivity(GsonUtil.getCallIntent(goodsInfo.destinationtel));
    }

    /**
     * 保存用户拨打电话记录
     */
    public final void saveCallRecord(String phone,String toName){
        // Callers must ensure goodsInfo is non-null. The record takes the bill number, coordinates
        // and address text from goodsInfo, with an empty dispatch number, and NoOpSaveCallback
        // receives the reply.
        ConsignmentPresenter consignmentPresenter = (ConsignmentPresenter) presenter;
        SavePhoneBean savePhoneBean = new SavePhoneBean();
        savePhoneBean.billno = goodsInfo.billno;
        savePhoneBean.dispatchno = "";
        savePhoneBean.lat = goodsInfo.latitude;
        savePhoneBean.location = goodsInfo.nowdress;
        savePhoneBean.lon = goodsInfo.longitude;
        savePhoneBean.phone = phone;
        savePhoneBean.toName = toName;
        consignmentPresenter.consignmentModel.save(consignmentPresenter.context, savePhoneBean, true,
                consignmentPresenter.view.bindToLifecycle(),
                new NoOpSaveCallback(consignmentPresenter));
    }

    @Override
    public BasePresenter createPresenter() {
        return new ConsignmentPresenter(this);
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void showGoods(GoodsInfo data) {
        // Stored for the call buttons, saveCallRecord and showOrderMap. The bottom bar is made
        // visible here and hidden again by showGoodsEmpty.
        this.goodsInfo = data;
        mBottomLinearLayout.setVisibility(View.VISIBLE);

        mNumberTextView.setText(data.billno);
        mGoodsTypeTextView.setText(data.goodstypetext);

        mPlaceTextView.setText(data.placeusername);
        mPlacePhoneTextView.setText(data.placetel);

        mConsignorTextView.setText(data.deliverusername);
        mConsignorPhoneTextView.setText(data.delivertel);

        mConsigneeTextView.setText(data.destinationusername);
        mConsigneePhoneTextView.setText(data.destinationtel);

        // Each address is the plain concatenation of province, city, county and details with no
        // separators.
        mLoadingPlaceTextView.setText(data.deliverprovince + data.delivercity + data.delivercounty + data.deliverdetails);
        mDestinationTextView.setText(data.destinationprovince + data.destinationcity + data.destinationcounty + data.destinationdetails);

        tv_beizhu_text.setText(data.remarks);

        // An ishide of "1" replaces the price with a negotiate text and changes the button to
        // contact the shipper. In every other case the button reads grab.
        if (!TextUtils.isEmpty(data.ishide) && data.ishide.equals("1")) {
            mPriceTextView.setText("价格：电议");
            mGrabButton.setText("联系货主议价");
        } else {
            mGrabButton.setText("抢单");
            // A sentto of "02" shows the price only to the targeted driver. For example, if
            // senttodetails equals the logged-in phone, "baseprice 元 / 吨" is shown; if it is empty
            // or another number, the price is masked as ***.
            if(!TextUtils.isEmpty(data.sentto) && data.sentto.equals("02")){
                final String phone = UserInfoStore.Holder.INSTANCE.getPhone();
                if(TextUtils.isEmpty(data.senttodetails) || !data.senttodetails.equals(phone)){
                    mPriceTextView.setText("价格：***");
                }else{
                    mPriceTextView.setText(data.baseprice + "元 / 吨");
                }
            }else{
                mPriceTextView.setText(data.baseprice + "元 / 吨");
            }
        }
        // The split weight line is set only when detachable is "1"; otherwise the view keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(data.detachable) && data.detachable.equals("1")) {
            mDetachedTextView.setText("拆单量：" + data.detachweight + " 吨");
        }
        mRemainTextView.setText("剩余量：" + data.leftweight + " 吨");
        String lenthMin = data.lengthmin;
        String lenthMax = data.lengthmax;
        String weightMax = data.weightmax;
        String lengthStr;
        String weightStr;
        // The length shows as unlimited only when both bounds are empty; otherwise it is printed
        // as "min-max 米". The weight shows as unlimited whenever weightmax is empty.
        if(TextUtils.isEmpty(lenthMin) && TextUtils.isEmpty(lenthMax)){
            lengthStr = "不限";
        }else{
            lengthStr = lenthMin + "-" + lenthMax + " 米";
        }
        if(!TextUtils.isEmpty(weightMax)){
             weightStr = weightMax + " 吨";
        }else{
            weightStr = "不限";
        }
        mVehicleLengthTextView.setText("车长：" + lengthStr);
        mVehicleWeightTextView.setText("吨位：" + weightStr);

        mLoadingDaysTextView.setText(data.lendtime);
        mValidTimeTextView.setText(data.ordertruetime);

        String depositAmount = data.depositamount;//定金金额
        // The deposit section is hidden when the amount is empty, zero or negative, or fails to
        // parse. For example, "50" parses to 50.0 and shows the section, "0" hides it, and "abc"
        // is caught and hides it.
        if(TextUtils.isEmpty(depositAmount)){
            ll_dingjin_body.setVisibility(View.GONE);
        }else{
            try{
                Double dAmount = Double.valueOf(depositAmount);
                if(0 < dAmount){
                    ll_dingjin_body.setVisibility(View.VISIBLE);
                    // Only positive amounts are stored, and showGrabSuccess reads this field to choose
                    // the payment popup.
                    this.depositAmount = dAmount;
                    // Only an isrefund of exactly "0" is labeled non-refundable; any other value,
                    // null included, is labeled refundable.
                    if("0".equals(data.isrefund)){//不退还
                        tv_dingjin_num.setText(data.depositamount+"(不退还)");
                    }else{//退还
                        tv_dingjin_num.setText(data.depositamount+"(退还)");
                    }

                    //服务费（不退还）
                    tv_fuwu_num.setText(data.depositserviceamount+"(不退还)");
                }else{
                    ll_dingjin_body.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Log.e("fei",e.toString());
                ll_dingjin_body.setVisibility(View.GONE);
            }
        }

        try{
            // Reports the viewed order with the driver's phone and the where value. Any exception
            // here is swallowed, so a failure does not undo the screen update above.
            final String phone = UserInfoStore.Holder.INSTANCE.getPhone();
            ((OrderPresenter)presenter).submitOrderStatus(goodsInfo.billno, where,phone);
        }catch (Exception e){
        }
    }

    /**
     * 弹框三
     * 当前仅剩余重量，少于拆单的量，是否继续抢单？
     */
    @Override
    public void showOrderMap(final Map<String, String> orderMap) {
        // Shown when the remaining weight is below the split amount. On confirm, the same order
        // map is sent again through loadOrders with the flag set to true; cancel only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.message = "当前仅剩余" + goodsInfo.leftweight + "吨，少于拆单的重量，是否继续抢单？";
        builder.positiveText = "确定";
        builder.negativeText = "取消";
        builder.positiveListener = new AlertDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(AlertDialog dialog, DialogButton which) {
                ((OrderPresenter) presenter).loadOrders(orderMap, true);
            }
        };
        new AlertDialog(builder).show();
    }

    /**
     * 弹框四
     */
    @Override
    public void showResponse(final CommonResponse response) {
        // Cannot be dismissed by back or an outside touch. Confirm refreshes the order list and
        // order item (code 1), then closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        builder.cancelable = false;
        builder.message = response.getMsg();
        builder.positiveText = "确定";
        builder.negativeText = "取消";
        builder.positiveListener = new AlertDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(AlertDialog dialog, DialogButton which) {
                AndroidUtils.postRefreshOrderList();
                AndroidUtils.postRefreshOrderItem(1);
                finish();
            }
        };
        builder.negativeListener = new AlertDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(AlertDialog dialog, DialogButton which) {
                // Cancel sends a cancel request only when the response carries non-empty data. The
                // reason is fixed as wrong information, and the extra reasons are left empty.
                AndroidUtils.logLongInfo("","点击取消");
                ConsignmentPresenter consignmentPresenter = (ConsignmentPresenter) presenter;
                // The response data is used as the dispatch number. The cancel request is sent
                // only when there is data and its text is non-empty.
                String dispatchno = response.getData() != null ? response.getData().toString() : null;
                if (!TextUtils.isEmpty(dispatchno)) {
                    HashMap<String, String> cancelParams = new HashMap<>();
                    cancelParams.put("dispatchno", dispatchno);
                    cancelParams.put("canceltype", "信息填写有误");
                    cancelParams.put("reasons", "");
                    consignmentPresenter.orderModel.cancelOrder(consignmentPresenter.context, cancelParams, true,
                            consignmentPresenter.view.bindToLifecycle(),
                            new ConsignmentSaveCallback(consignmentPresenter));
                }
            }
        };
        new AlertDialog(builder).show();
    }

    @Override
    public void showGrabSuccess(CommonResponse response) {
        // depositAmount is assigned only when a loaded goods record has a positive deposit, so
        // this branch depends on showGoods having run first. Otherwise the success callback is
        // treated as a finished grab.
        if(0 < depositAmount){//支付定金
            // String.valueOf turns a null payload into the text "null". That fails the JSON parse
            // and leaves payInfo empty.
            String dataStr = String.valueOf(response.getData());
            payInfo = "";
            try {
                JSONObject jsonObject = new JSONObject(dataStr);
                payInfo = jsonObject.getString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A full-screen, focusable popup anchored at the bottom of the deposit section. Its
            // close, pay-now and cancel buttons each get a listener that holds this activity, and
            // the popup is kept in popupWindow for them.
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_you_dingjin, null);
            popupWindow = new PopupWindow(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            //设置显示
            popupWindow.showAtLocation(ll_dingjin_body, Gravity.BOTTOM, 0, 0);
            //关闭
            ImageView iv_empty = contentView.findViewById(R.id.iv_empty);
            iv_empty.setOnClickListener(new GoodsDetailCloseClickListener(this));

            //立即支付
            TextView tv_true = contentView.findViewById(R.id.tv_true);
            tv_true.setOnClickListener(new GoodsDetailPayClickListener(this));

            //取消
            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new GoodsDetailDismissListener(this));
        }else {
            /**
             * 抢单成功
             */
            showGrabSuccessDialog();
        }
    }

    /**
     * Parses number as an int. For example, "-3" gives true, while "5", "0", "abc" or null give
     * false, because a parse failure is caught. The activity argument is not read here.
     */
    public static boolean isNegativeNumber(GoodsDetailActivity goodsDetailActivity, String number) {
        try {
            if (Integer.valueOf(number) < 0) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors initViews. It stops location updates and clears the callback so the service no
        // longer refers to this activity.
        LocationServiceProvider locationServiceProvider = LocationServiceProvider.InstanceHolder.instance;
        locationServiceProvider.service.stop();
        LocationListener callbackHolder = locationServiceProvider.service.listener;
        if (callbackHolder != null) {
            callbackHolder.callback = null;
        }

        // Unregistering stops paySuccess from being called after the screen is gone.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it shows a dialog. Only a successful payment ("0") shows the
     * grab-success dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(EventBaseBean eventBaseBean){
        // Any other value of the pay result, null included, is ignored.
        if (!"0".equals(eventBaseBean.getIsPsySuccess())) return;
        /**
         * 抢单成功
         */
        showGrabSuccessDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // super.onNewIntent does not replace getIntent(), so setIntent is needed for later
        // refreshes to see the new extras.
        super.onNewIntent(intent);
        // Kept as the screen's intent, so a later pull-to-refresh reloads these goods.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void showGoodsEmpty() {
        // Swaps in the shared empty layout with a route icon and a centered two-line message.
        // Hiding the bottom bar removes the grab button for a record that is gone.
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setEmptyView(R.layout.layout_empty_view);
        mRecyclerView.showEmpty();
        if (mRecyclerView.getEmptyView() != null) {
            mRecyclerView.getEmptyView().findViewById(R.id.layout_empty_view_imageView).setBackgroundResource(R.mipmap.icon_empty_route);
            TextView mTextView = mRecyclerView.getEmptyView().findViewById(R.id.layout_empty_view_textView);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setLineSpacing(0, 1.5f);
            mTextView.setText("该货源单已被抢或信息已失效，\n 请重新刷新货源单列表");
        }
        mBottomLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void stopRefresh() {
        // Stops the spinner only if it is currently spinning; the null check covers calls that
        // arrive before the view is bound.
        if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showOrderEmpty() {
        // An empty order result simply closes this screen.
        finish();
    }
}
