/*
 * Confirms a withdrawal with an SMS code. The order and merchant ids come from the launching
 * Intent's extras in initViews, which also creates the request object. The confirm button is bound
 * to login() by the generated binding class. login() checks that the code is present and at least
 * 6 characters long, then sends merchantId, orderNo and smsCode to withdrawApplyConfirm. The
 * response goes to WithdrawConfirmCallback, which is given this activity.
 */
package com.lanbefen.welrarel.mvp.ui.activity.withdraw;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.net.RetrofitManager;
import com.hjq.toast.ToastUtils;
import app.api.ApiService;
import app.network.request.SettingsRequest;
import app.withdraw.callback.WithdrawConfirmCallback;

import java.util.HashMap;

public class WithdrawConfirmActivity extends BaseActivity {

    @BindView(R.id.activity_withdraw_confirm_codeEditText)
    public ClearEditText codeEditText;

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Missing or empty extras leave both ids null, and they are then sent as null map values.
        if (bundle != null && !bundle.isEmpty()){
            orderNo = bundle.getString("orderNo");
            merchantId = bundle.getString("merchantId");
        }

        // login() uses presenter, so initViews must have run before the button is clicked.
        presenter = new SettingsRequest<>();
    }

    public String orderNo;
    public String merchantId;

    //提交提现确认请求
    public SettingsRequest presenter;

    @Override
    public String getTitleText() {
        return "提现确认";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_confirm;
    }

    /**
     * Example: "12345" is rejected as too short and "123456" passes. There is no upper length
     * limit and no digit check.
     */
    @OnClick(R.id.activity_withdraw_confirm_confirmButton)
    public void login(){
        String code = codeEditText.getText().toString();
        if (TextUtils.isEmpty(code)){
            ToastUtils.show("请输入验证码");
            return;
        }

        if (code.length() < 6){
            ToastUtils.show("验证码不能少于6位");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        params.put("orderNo", orderNo);
        params.put("smsCode", code);

        // bindToLifecycle() ties the request to this activity's lifecycle; the boolean flags are
        // passed through to SettingsRequest unchanged.
        presenter.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).withdrawApplyConfirm(params),
                new WithdrawConfirmCallback(this), bindToLifecycle(), true, false);

    }

    /**
     * No MVP parts are built through the base class.
     */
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
}
