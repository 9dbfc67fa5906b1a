package com.lanbefen.welrarel.mvp.ui.activity.withdraw;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.common.base.BaseModel;
import app.common.base.BasePresenter;
import app.common.base.EmptyViewConfig;
import app.net.RetrofitManager;
import app.common.base.util.ToastUtil;
import app.api.ApiService;
import app.network.request.SettingsRequest;
import app.withdraw.callback.WithdrawConfirmCallback;

import java.util.HashMap;

/**
 * Confirms a withdrawal by sending the typed SMS code with the orderNo and merchantId from the
 * launching intent.
 */
public class WithdrawConfirmActivity extends BaseActivity {

    @BindView(R.id.activity_withdraw_confirm_codeEditText)
    public ClearEditText codeEditText;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, orderNo and merchantId stay null and are put into the request as null
        // values.
        if (bundle != null && !bundle.isEmpty()){
            orderNo = bundle.getString("orderNo");
            merchantId = bundle.getString("merchantId");
        }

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

    @OnClick(R.id.activity_withdraw_confirm_confirmButton)
    public void login(){
        String code = codeEditText.getText().toString();
        if (TextUtils.isEmpty(code)){
            ToastUtil.show("请输入验证码");
            return;
        }

        // The empty check runs first so it gets its own message. Codes of six or more characters
        // pass with no upper limit.
        if (code.length() < 6){
            ToastUtil.show("验证码不能少于6位");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("merchantId", merchantId);
        params.put("orderNo", orderNo);
        params.put("smsCode", code);

        presenter.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).confirmWithdraw(params),
                new WithdrawConfirmCallback(this), getLoadingDialog(), true, false);

    }

    @Override
    public BaseModel getEmptyConfig() {
        return null;
    }

    @Override
    public BasePresenter getLoadingConfig() {
        return null;
    }

    @Override
    public EmptyViewConfig getErrorConfig() {
        return null;
    }
}
