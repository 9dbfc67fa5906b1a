/*
 * Shows the account-cancellation notice: it titles the bar, fills tv_text with a fixed explanatory
 * paragraph and puts a fixed contact number into the content of siv_phone.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public class UnsubscribeActivity extends BaseActivity {

    @BindView(R.id.tv_text)
    public TextView tv_text;
    @BindView(R.id.siv_phone)
    public SettingItemView siv_phone;


    /**
     * No presenter, fragment or view contract is used, so each of the three factories returns
     * null.
     */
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
    public int getLayoutId() {
        return R.layout.activity_unsubscribe;
    }

    @Override
    public void initViews() {
        TextView titleTextView = titleBar.titleTextView;
        if (titleTextView != null) {
            titleTextView.setText("注销账户");
        }
        tv_text.setText("如果您出于个人需求要注销您的“示例物流”账户并不再需要“示例物流”为您提供服务，您可以进入客服中心界面与我们联系或通过致电客服团队(0123-4567890]要求注销账号，提供删除注销及个人信息删除申请，我们会在核对信息无误及注销账号后及时删除您的个人信息。一般在1-2个工作日进行处理，审核期间可以取消注销，注销后将删除账户所有信息级账户本身，用户可使用手机号重新注册，重新注册账户将为初始账户。");
        // This number must match the one the binding dials when siv_phone is tapped, because the
        // two are separate literals and changing one leaves the other as it was.
        siv_phone.setContent("01234567890");
    }
}
