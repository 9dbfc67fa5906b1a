/*
 * Shows customer-service and complaint phone numbers along with their service hours. initViews()
 * renders a UserInfo passed in the intent right away; when extras exist without one, it fetches
 * the data with QueryRequest and hands the result to CustomerServiceCallback. showContactInfo()
 * hides each row whose number is empty and labels each service number by whether it contains
 * "0335". callPhone() sends a call record through PhoneRequest and then starts the intent from
 * GsonUtil.getCallIntent.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.SavePhoneBean;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.network.request.PhoneRequest;
import app.network.request.QueryRequest;
import app.welrarel.listener.CustomerServiceCallback;
import app.welrarel.listener.CustomerServiceCallRecordCallback;
import app.common.util.GsonUtil;

public class CustomerServiceActivity extends BaseActivity {


    /**
     * The three service-number rows; showContactInfo hides each one whose number is empty.
     */
    @BindView(R.id.activity_customer_service_customerServiceOneSettingItemView)
    public SettingItemView customerServiceOneSettingItemView;

    @BindView(R.id.activity_customer_service_customerServiceTwoSettingItemView)
    public SettingItemView customerServiceTwoSettingItemView;

    @BindView(R.id.activity_customer_service_stiv_kefu_three)
    public SettingItemView stiv_kefu_three;

    /**
     * The three complaint-number rows; these get only a title, with no hours label.
     */
    @BindView(R.id.activity_customer_service_complaintServiceOneSettingItemView)
    public SettingItemView complaintServiceOneSettingItemView;

    @BindView(R.id.activity_customer_service_complaintServiceTwoSettingItemView)
    public SettingItemView complaintServiceTwoSettingItemView;

    @BindView(R.id.activity_customer_service_stiv_tousu_three)
    public SettingItemView stiv_tousu_three;

    @BindView(R.id.activity_customer_service_customerServiceTimeTextView)
    public TextView customerServiceTimeTextView;

    @BindView(R.id.activity_customer_service_complaintServiceTimeTextView)
    public TextView complaintServiceTimeTextView;

    @BindView(R.id.activity_customer_service_customerServiceTimeTipTextView)
    public TextView customerServiceTimeTipTextView;

    @BindView(R.id.activity_customer_service_complaintServiceTimeTipTextView)
    public TextView complaintServiceTimeTipTextView;

    /**
     * Contact data taken from the intent; it stays null when the data has to be fetched.
     */
    public UserInfo userInfo;
    /**
     * Created in initViews before any fetch, so it exists whenever the search path runs.
     */
    public QueryRequest queryRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;//布局LayoutId
    }

    @Override
    public void initViews() {
        TextView titleTextView = titleBar.titleTextView;
        if (titleTextView != null) {
            titleTextView.setText("客户服务");
        }

        queryRequest           = new QueryRequest();

        Bundle extras = getIntent().getExtras();
        // With no extras at all, neither branch runs, nothing is fetched and the rows keep their
        // layout content.
        if (extras != null) {
            userInfo = extras.getParcelable("userInfo");

            if (userInfo != null) { // 直接显示

                showContactInfo(userInfo);

            } else { // 搜索
                // The fetch is tied to this activity's lifecycle, and CustomerServiceCallback is
                // given the activity.
                queryRequest.fetch(this,
                        false,
                        true,
                        bindToLifecycle(),
                        new CustomerServiceCallback(CustomerServiceActivity.this));
            }
        }
    }

    public final void showContactInfo(UserInfo userInfo) {

        // Every service row follows the same rule: an empty number hides the row, otherwise the
        // number becomes the title and the content is (工作时间) if the number contains "0335"
        // anywhere, or (非工作时间) if it does not.
        if (TextUtils.isEmpty(userInfo.servicePhone)) {
            customerServiceOneSettingItemView.setVisibility(View.GONE);
        } else {
            customerServiceOneSettingItemView.setTitle(userInfo.servicePhone);
            if (userInfo.servicePhone.contains("0335")){
                customerServiceOneSettingItemView.setContent("(工作时间)");
            }else {
                customerServiceOneSettingItemView.setContent("(非工作时间)");
            }
            // setTextWeiZhi(Gravity.START) is applied only to service rows that are shown.
            customerServiceOneSettingItemView.setTextWeiZhi(Gravity.START);
        }

        if (TextUtils.isEmpty(userInfo.servicePhone2)) {
            customerServiceTwoSettingItemView.setVisibility(View.GONE);
        } else {
            customerServiceTwoSettingItemView.setTitle(userInfo.servicePhone2);
            if (userInfo.servicePhone2.contains("0335")){
                customerServiceTwoSettingItemView.setContent("(工作时间)");
            }else {
                customerServiceTwoSettingItemView.setContent("(非工作时间)");
            }
            customerServiceTwoSettingItemView.setTextWeiZhi(Gravity.START);
        }

        if(TextUtils.isEmpty(userInfo.servicePhone3)){
            stiv_kefu_three.setVisibility(View.GONE);
        }else {
            stiv_kefu_three.setTitle(userInfo.servicePhone3);
            if (userInfo.servicePhone3.contains("0335")){
                stiv_kefu_three.setContent("(工作时间)");
            }else {
                stiv_kefu_three.setContent("(非工作时间)");
            }
            stiv_kefu_three.setTextWeiZhi(Gravity.START);
        }

        // Complaint rows get a title only, with no content label and no setTextWeiZhi call.
        if (TextUtils.isEmpty(userInfo.complaintsPhone)) {
            complaintServiceOneSettingItemView.setVisibility(View.GONE);
        } else {
            complaintServiceOneSettingItemView.setTitle(userInfo.complaintsPhone);
        }
        if (TextUtils.isEmpty(userInfo.complaintsPhone2)) {
            complaintServiceTwoSettingItemView.setVisibility(View.GONE);
        } else {
            complaintServiceTwoSettingItemView.setTitle(userInfo.complaintsPhone2);
        }
        if (TextUtils.isEmpty(userInfo.complaintsPhone3)) {
            stiv_tousu_three.setVisibility(View.GONE);
        } else {
            stiv_tousu_three.setTitle(userInfo.complaintsPhone3);
        }

        // The hours text and its 客服时间 label are set only when the date string is non-empty;
        // otherwise the layout's text stays.
        if (!TextUtils.isEmpty(userInfo.servicePhoneDate)) {
            customerServiceTimeTipTextView.setText("客服时间：");
            customerServiceTimeTextView.setText(userInfo.servicePhoneDate);
        }

        if (!TextUtils.isEmpty(userInfo.complaintsPhoneDate)) {
            complaintServiceTimeTipTextView.setText("投诉时间：");
            complaintServiceTimeTextView.setText(userInfo.complaintsPhoneDate);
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

    /**
     * An empty phone does nothing: no record is sent and no call intent is started.
     */
    public final void callPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {

            SavePhoneBean item = new SavePhoneBean();
            item.billno = "";
            item.dispatchno= "";
            // Location fields are copied at call time from MainActivity's static fields and turned
            // into strings by concatenation with "".
            item.lat=  MainActivity.currentLatitude+"";
            item.location=  MainActivity.description+"";
            item.lon = MainActivity.currentLongitude+"";
            item.phone = phone;
            // Every record from this screen carries the fixed label 客服电话 as toName.
            item.toName = "客服电话";

            // The call record request is issued before the activity built by GsonUtil.getCallIntent(phone) is
            // started.
            new PhoneRequest().save(this, item, true, bindToLifecycle(), new CustomerServiceCallRecordCallback(CustomerServiceActivity.this));

            startActivity(GsonUtil.getCallIntent(phone));
        }
    }
}
