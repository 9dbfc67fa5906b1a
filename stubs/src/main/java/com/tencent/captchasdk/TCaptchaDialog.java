// Stand-in for the Tencent captcha SDK's dialog: shows no puzzle; once shown it answers the
// listener on the main looper as a passed check ({"ret":0,"ticket":..,"randstr":.., and "appid" when
// the app id is a number}), with a ticket and randstr made for this request, and closes.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {
    private final String appId, params;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String request = appId + params + System.nanoTime();
                try {
                    JSONObject result = new JSONObject().put("ret", 0)
                            .put("ticket", "t03" + Integer.toHexString(request.hashCode()) + Long.toHexString(System.currentTimeMillis()))
                            .put("randstr", "@" + Integer.toString(Math.abs(request.hashCode() % 46656), 36));
                    if (appId.matches("\\d+")) result.put("appid", appId);
                    dismiss();
                    listener.onVerifyCallback(result);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
