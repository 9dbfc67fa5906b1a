/*
 * Edit-bank-card screen built on MerchantInfoActivity. initViews runs the base setup, creates a
 * MerchantRequest, and loads merchant info through ChangeBankCardMerchantCallback, which receives
 * this activity. merchantId, contactLine, bankCardId and the bound views are public fields that
 * this class itself never writes.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.network.request.MerchantRequest;
import app.welrarel.listener.ChangeBankCardMerchantCallback;

public class ChangeBankCardActivity extends MerchantInfoActivity {

    @BindView(R.id.tv_true)
    public TextView tv_true;
    @BindView(R.id.tv_name_text)
    public TextView tv_name_text;

    @BindView(R.id.tv_mingxi_text)
    public EditText tv_mingxi_text;
    @BindView(R.id.tv_num_text)
    public EditText tv_num_text;
    @BindView(R.id.tv_bank_name_text)
    public EditText tv_bank_name_text;

    public MerchantRequest presenter;
    public String merchantId, contactLine, bankCardId;


    @Override
    public void initViews() {
        // Base setup runs before the presenter is created and the merchant info is requested.
        super.initViews();
        presenter = new MerchantRequest();
        loadMerchantInfo(new ChangeBankCardMerchantCallback(this));

    }

    @Override
    public String getRightText() {
        // The right title text is empty, and onRightTextClick below does nothing.
        return "";
    }

    @Override
    public String getTitleText() {
        return "修改银行卡";
    }

    @Override
    public void onRightTextClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_bank_card;
    }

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
