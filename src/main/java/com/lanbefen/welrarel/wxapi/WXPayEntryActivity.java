/*
 * Receives the WeChat Open SDK's callback after a payment and turns the result into an EventBus
 * event. onCreate and onNewIntent both pass the incoming intent to the SDK's handleIntent, which
 * calls back onResp or onReq on this activity. onResp maps the payment response code to an
 * EventBaseBean flag, posts it, then closes the activity.
 */
package com.lanbefen.welrarel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.bean.EventBaseBean;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the wx_id string resource, and false turns off the SDK's signature
        // check.
        wxApi = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_id), false);
        new ActivityHandler(this);
        // If handling the launch intent throws, the stack trace is logged and the activity stays
        // open.
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch before the SDK reads it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and do not finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The codes are 0 for success, -1 for error and -2 for a user cancel. Any other code
            // posts nothing but still reaches finish.
            switch (resp.errCode){
                case 0:
                    EventBaseBean eventBaseBean = new EventBaseBean();
                    // "0" marks a payment as done. Both failure cases below post "1", so
                    // subscribers cannot tell an error from a cancel.
                    eventBaseBean.setIsPsySuccess("0");
                    EventBus.getDefault().post(eventBaseBean);
                    break;
                case -1:
                    Toast.makeText(this,"支付错误",Toast.LENGTH_SHORT).show();
                    EventBaseBean eventBaseBean1 = new EventBaseBean();
                    eventBaseBean1.setIsPsySuccess("1");
                    EventBus.getDefault().post(eventBaseBean1);
                    break;
                case -2:
                    Toast.makeText(this,"支付取消",Toast.LENGTH_SHORT).show();
                    EventBaseBean eventBaseBean2 = new EventBaseBean();
                    eventBaseBean2.setIsPsySuccess("1");
                    EventBus.getDefault().post(eventBaseBean2);
                    break;

            }
            finish();
        }
    }

    /**
     * Requests sent from WeChat are left unhandled; only pay responses matter here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }
    public static class ActivityHandler extends Handler {

        public ActivityHandler(WXPayEntryActivity activity) {
            new WeakReference<WXPayEntryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }

}
