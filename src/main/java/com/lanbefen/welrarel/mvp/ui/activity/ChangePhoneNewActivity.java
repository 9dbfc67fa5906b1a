/*
 * Drives the screen for entering a new phone number. initViews registers the phone and code fields
 * with an InputValidator, using 11 and 6 as their character counts and commitButton as the submit
 * view, and prepares a JavaScript-enabled WebView for a captcha page. The page reports its result
 * by calling CaptchaBridge.getData through the name "jsBridge". On ret 0 the bridge hides the
 * WebView and asks CaptchaRequest to send an SMS code to the typed number, with
 * ChangePhoneNewCallback handling the reply. startCountDown runs a one-minute countdown on
 * codeTextView, and onDestroy cancels it.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.network.request.CaptchaRequest;
import app.network.request.QueryRequest;
import app.welrarel.listener.ChangePhoneNewCallback;
import app.welrarel.listener.ChangePhoneNewWebViewClient;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.android.util.CountDownTextTimer;
import app.ui.dialog.InputValidator;
import app.common.util.GsonUtil;
import app.util.StringUtils;

public class ChangePhoneNewActivity extends BaseActivity {

    @BindView(R.id.activity_change_phone_phoneClearEditText)
    public ClearEditText phoneEditText;
    @BindView(R.id.activity_change_phone_codeEditText)
    public ClearEditText codeEditText;
    @BindView(R.id.activity_change_phone_codeTextView)
    public TextView codeTextView;
    @BindView(R.id.activity_change_phone_commitButton)
    public Button commitButton;
    @BindView(R.id.wv_captcha)
    public WebView wv_captcha;

    /**
     * Used by the binding's commit listener to send the final changeAccount request.
     */
    public QueryRequest presenter;
    /**
     * Used here only for the SMS-code request that follows a passed captcha.
     */
    public CaptchaRequest helper;

    /**
     * Stays null until startCountDown runs, which is why onDestroy checks it.
     */
    public CountDownTextTimer countDownTimer;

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
        return R.layout.activity_change_phone;
    }

    @Override
    public void initViews() {
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("");
        }
        commitButton.setText("");

        phoneEditText.setHint("请输入新的手机号");

        presenter = new QueryRequest();
        helper = new CaptchaRequest<>();

        InputValidator.Builder builder = new InputValidator.Builder();

        //设置EditText输入字符数量
        builder.addField(phoneEditText, 11);
        builder.addField(codeEditText, 6);
        //手动指定提交按钮View
        builder.submitView = commitButton;
        //创建校验器
        new InputValidator(builder);

        // 验证码：webview加载本地html
        wv_captcha.setBackgroundColor(Color.TRANSPARENT);
        // Wide viewport plus overview mode fit the captcha page to the WebView's width, and
        // LOAD_NO_CACHE makes every load bypass the cache.
        WebSettings webSettings = wv_captcha.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_captcha.setWebViewClient(new ChangePhoneNewWebViewClient(this));
        // JavaScript must be enabled for the page to reach the bridge. Objects added with
        // addJavascriptInterface become visible to the page on its next load, and the page is only
        // loaded later, when codeTextView is tapped.
        webSettings.setJavaScriptEnabled(true);
        wv_captcha.addJavascriptInterface(new CaptchaBridge(), "jsBridge");


    }

    // 验证码网页通过 jsBridge 回调结果
    public class CaptchaBridge {
        @JavascriptInterface
        public void getData(String data) {
            AndroidUtils.logLongInfo("", data);
            // Parsed from the page's JSON. ret 0 leads on to the SMS request, ret 2 only hides the
            // page, and any other value leaves the page showing.
            CaptchaInfo info = (CaptchaInfo) GsonUtil.fromJson(data, new TypeToken<CaptchaInfo>() {}.getType());
            int ret = info.ret;
            if (ret == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wv_captcha.setVisibility(View.GONE);
                    }
                });
                // action and mobile are written into the same CaptchaInfo parsed from the page, so
                // the SMS request carries the captcha result together with the typed number.
                String phone = StringUtils.getText(phoneEditText);
                info.action = "testaccount";
                info.mobile = StringUtils.concat("", phone);

                // The request is bound to this activity's lifecycle, and ChangePhoneNewCallback
                // receives its result.
                helper.requestSmsCode(ChangePhoneNewActivity.this, info, true, bindToLifecycle(), new ChangePhoneNewCallback(ChangePhoneNewActivity.this));
            } else if (ret == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wv_captcha.setVisibility(View.GONE);
                    }
                });
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to codeTextView after the screen has been
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 60 * 1000 ms in total with a 1000 ms interval gives one tick per second for one minute. Each
     * call stores a new timer in countDownTimer, and onDestroy cancels whichever timer is held
     * there.
     */
    public static void startCountDown(ChangePhoneNewActivity context) {
        context.countDownTimer = new CountDownTextTimer(context.codeTextView, 60 * 1000, 1000);
        context.countDownTimer.start();
    }
}
