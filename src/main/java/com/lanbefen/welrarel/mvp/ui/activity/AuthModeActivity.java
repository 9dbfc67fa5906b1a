/*
 * Lets the user pick an identity mode and shows two customer service numbers. initViews reads a
 * "type" int and a "userInfo" parcel from the intent extras. With a userInfo the numbers are shown
 * at once; otherwise a QueryRequest fetch is started with an AuthModeCallback. callServicePhone is
 * called from the binding's call buttons; it records the call and then starts the intent from
 * GsonUtil.getCallIntent.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.SavePhoneBean;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.util.GsonUtil;
import app.network.request.PhoneRequest;
import app.network.request.QueryRequest;
import app.welrarel.listener.AuthModeCallback;
import app.welrarel.listener.AuthModeEmptyCallback;

public class AuthModeActivity extends BaseActivity {
    public UserInfo userInfo;
    /**
     * Stays 0 when the intent has no extras or no "type" key; the binding compares it with 1.
     */
    public int authType;
    public QueryRequest authPresenter;
    @BindView(R.id.activity_auth_mode_servicePhoneTextView)
    public TextView customerServiceOneTextView;
    @BindView(R.id.activity_auth_mode_servicePhoneTwoTextView)
    public TextView customerServiceTwoTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_mode;
    }


    @Override
    public void initViews() {
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("身份选择");
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            authType = bundle.getInt("type");
            userInfo = bundle.getParcelable("userInfo");
        }
        if(userInfo!=null){
            showServicePhones(userInfo);
        }else {
            authPresenter = new QueryRequest();
            authPresenter.fetch(this, false, true, bindToLifecycle(), new AuthModeCallback(this));
        }
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }
    public final void showServicePhones(UserInfo userInfo) {
        StringBuilder serviceOneBuilder = new StringBuilder("客服电话：");
        // A null servicePhone is appended as the text "null" after the prefix.
        serviceOneBuilder.append(userInfo.servicePhone);
        customerServiceOneTextView.setText(serviceOneBuilder.toString());
        StringBuilder serviceTwoBuilder = new StringBuilder("客服电话：");
        serviceTwoBuilder.append(userInfo.servicePhone2);
        customerServiceTwoTextView.setText(serviceTwoBuilder.toString());

    }
    public final void callServicePhone(String mobileNo) {
        // A null or empty number does nothing: no record is saved and no call starts.
        if (!TextUtils.isEmpty(mobileNo)) {
            SavePhoneBean savePhoneBean = new SavePhoneBean();
            // Both bill and dispatch numbers are set to empty strings for a service call.
            savePhoneBean.billno = "";
            savePhoneBean.dispatchno = "";

            // Position values come from MainActivity's static fields; concatenating with "" turns
            // each into a string, with a null becoming "null".
            savePhoneBean.lat = MainActivity.currentLatitude + "";
            savePhoneBean.location = MainActivity.description + "";
            savePhoneBean.lon = MainActivity.currentLongitude + "";
            savePhoneBean.phone = mobileNo;
            savePhoneBean.toName = "客服电话";
            PhoneRequest savePhoneRequest = new PhoneRequest();
            savePhoneRequest.save(this, savePhoneBean, true, bindToLifecycle(), new AuthModeEmptyCallback(this));
            // The call intent starts right after the save request is issued, without waiting for
            // its result.
            startActivity(GsonUtil.getCallIntent(mobileNo));
        }
    }
}
