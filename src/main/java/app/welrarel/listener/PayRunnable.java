/*
 * Runs the Alipay payment off the main thread and forwards the result map to ToPayActivity's
 * payHandler as a message with what set to 0.
 */
package app.welrarel.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;

import java.util.Map;

public class PayRunnable implements Runnable {

    private final ToPayActivity activity;
    private final String orderInfo;

    public PayRunnable(ToPayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        //调起支付宝支付，结果交给payHandler处理
        Map<String, String> info = alipay.payV2(orderInfo, true);
        // Sending through the handler moves the result back to the thread the handler belongs to,
        // with the map as msg.obj.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = info;
        activity.payHandler.sendMessage(msg);
    }
}
