/*
 * Shows expiry information for five certificates, each shown by a time body, a day title and a day
 * body text view. initViews sets the title and starts BatchRequest.fetchCertificateEndTime with an
 * empty parameter map. The result goes to CertificateDurationResponseCallback, which receives this
 * activity. setExpiryColor styles or hides one day title and body pair, based on a day-count
 * string.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.network.request.BatchRequest;
import app.welrarel.listener.CertificateDurationResponseCallback;

import java.util.HashMap;

/**
 * 证件有效期
 */
public class CertificateDuratActivity extends BaseActivity {

    @BindView(R.id.tv_daolu_time_body)
    public TextView tv_daolu_time_body;
    @BindView(R.id.tv_daolu_day_title)
    public TextView tv_daolu_day_title;
    @BindView(R.id.tv_daolu_day_body)
    public TextView tv_daolu_day_body;

    @BindView(R.id.tv_shenfen_time_body)
    public TextView tv_shenfen_time_body;
    @BindView(R.id.tv_shenfen_day_title)
    public TextView tv_shenfen_day_title;
    @BindView(R.id.tv_shenfen_day_body)
    public TextView tv_shenfen_day_body;

    @BindView(R.id.tv_jiashi_time_body)
    public TextView tv_jiashi_time_body;
    @BindView(R.id.tv_jiashi_day_title)
    public TextView tv_jiashi_day_title;
    @BindView(R.id.tv_jiashi_day_body)
    public TextView tv_jiashi_day_body;

    @BindView(R.id.tv_congye_time_body)
    public TextView tv_congye_time_body;
    @BindView(R.id.tv_congye_day_title)
    public TextView tv_congye_day_title;
    @BindView(R.id.tv_congye_day_body)
    public TextView tv_congye_day_body;

    @BindView(R.id.tv_xingshi_time_body)
    public TextView tv_xingshi_time_body;
    @BindView(R.id.tv_xingshi_day_title)
    public TextView tv_xingshi_day_title;
    @BindView(R.id.tv_xingshi_day_body)
    public TextView tv_xingshi_day_body;

    @Override
    public void initViews() {

        if (titleBar.titleTextView != null) {
            titleBar.titleTextView.setText("证件有效期");
        }

        // No request parameters are sent; false and the lifecycle binding are forwarded to fetch
        // unchanged.
        new BatchRequest().fetchCertificateEndTime(this, new HashMap<>(), false, bindToLifecycle(), new CertificateDurationResponseCallback(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_durat;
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

    /**
     * Parses strDay as a whole number. Below 0 colours the body red, 0 to 89 colours it yellow,
     * and both keep the title shown. At 90 or more, on parse failure, or when the text is empty or
     * null, both title and body are hidden. For example, "-3" gives red, "45" gives yellow, and
     * "90" and "12.5" are hidden.
     */
    public static void setExpiryColor(CertificateDuratActivity activity, String strDay, TextView body, TextView title) {

        if (!TextUtils.isEmpty(strDay)) {
            try {
                Integer day = Integer.valueOf(strDay);
                if (day < 0) {
                    body.setTextColor(activity.getResources().getColor(R.color.colorRed));
                } else if (90 > day) {
                    body.setTextColor(activity.getResources().getColor(R.color.colorYellow));
                }else{
                    title.setVisibility(View.GONE);
                    body.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                title.setVisibility(View.GONE);
                body.setVisibility(View.GONE);
            }
        } else {
            title.setVisibility(View.GONE);
            body.setVisibility(View.GONE);
        }
    }
}
