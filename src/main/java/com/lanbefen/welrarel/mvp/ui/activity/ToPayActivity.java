/*
 * Payment screen for choosing WeChat or Alipay, launching a WeChat payment and reporting the
 * result over EventBus. initViews sets the title, registers this activity on EventBus and reads
 * "payListNum" and "moneyNum" from the intent extras. sendWeiXinPay turns a WXRequestBean into a
 * PayReq and sends it through the application's IWXAPI. payHandler turns a result map sent as
 * message 0 into a toast and a call to postPayResult. postPayResult posts an EventBaseBean and
 * finishes the activity; paySuccess, subscribed on the main thread, also finishes when such an
 * event arrives.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.application.MyApplication;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.bean.EventBaseBean;
import com.lanbefen.welrarel.bean.PayResult;
import com.lanbefen.welrarel.bean.WXRequestBean;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.network.request.AlipayStatusRequest;

import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付界面
 *
 */
public class ToPayActivity extends BaseActivity {

    @BindView(R.id.iv_weixin_select)   public ImageView iv_weixin_select;
    @BindView(R.id.iv_zhifubao_select)   public ImageView iv_zhifubao_select;
    @BindView(R.id.tv_miaoshu)   public TextView tv_miaoshu;
     @BindView(R.id.tv_pay)    public TextView tv_pay;
    /**
     * "0" means WeChat and "1" means Alipay, as set by selectWeiXin and selectZhifubao. The
     * default matches WeChat.
     */
    public String payType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_pay;
    }

    /**
     * Both are read from the launching intent in initViews.
     */
    public String payListNum, moneyNum;

    public AlipayStatusRequest payHelper;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * activity, normally the main thread, so the toasts below run there.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only message 0 is handled; its obj must be a Map<String, String> for PayResult.
                // Any other what value is ignored.
                case 0:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        Toast.makeText(ToPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // "0" reports success and "1" reports failure; postPayResult stores this
                        // string through setIsPsySuccess.
                        postPayResult(ToPayActivity.this, "0");

                    } else {

                        Toast.makeText(ToPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        postPayResult(ToPayActivity.this, "1");

                    }
                    break;
            }
        }
    };

    /**
     * 发送支付结果事件
     */
    public static void postPayResult(ToPayActivity payActivity,String isSuccess) {
        EventBaseBean event = new EventBaseBean();
        event.setIsPsySuccess(isSuccess);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);

        payActivity.finish();
    }


    /**
     * 发送微信支付
     */
    public static void sendWeiXinPay(ToPayActivity payActivity, WXRequestBean wxRequestBean) {
        try {
            IWXAPI msgApi = ((MyApplication) payActivity.getApplicationContext()).getWeiXin();

            PayReq request = new PayReq();
            request.appId = wxRequestBean.getAppid();
            request.partnerId = wxRequestBean.getPartnerid();
            request.prepayId = wxRequestBean.getPrepayid();
            // A fixed string. Every other field is copied straight from the bean.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wxRequestBean.getNoncestr();
            request.timeStamp = wxRequestBean.getTimestamp();
            request.sign = wxRequestBean.getSign();
            msgApi.sendReq(request);
        }catch (Exception e)
        {
            // Any exception, for example a null bean or client, ends up here. The user gets only
            // this toast and no request is sent.
            AndroidUtils.showToast("支付初始化错误");
        }

    }

    @Override
    public void initViews() {
        TextView titleTextView = titleBar.titleTextView;
        if (null != titleTextView) {
            titleTextView.setText("支付方式");
        }
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initViews from failing.
        if(!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        Bundle extras = getIntent().getExtras();
        payListNum = extras.getString("payListNum");
        moneyNum = extras.getString("moneyNum");

        payHelper = new AlipayStatusRequest();

    }

    public final void selectWeiXin(){
        payType = "0";
        iv_weixin_select.setImageResource(R.mipmap.icon_selected);
        iv_zhifubao_select.setImageResource(R.mipmap.icon_unselected);
    }

    public final void selectZhifubao(){
        payType = "1";
        iv_weixin_select.setImageResource(R.mipmap.icon_unselected);
        iv_zhifubao_select.setImageResource(R.mipmap.icon_selected);
    }



    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The matching isRegistered check makes the unregister call harmless if registration never
        // happened.
        if(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(EventBaseBean event) {
        String isPsySuccess = event.getIsPsySuccess();
        // Finishes whatever value isPsySuccess holds.
        finish();
    }

    public String payRequestId;




}
