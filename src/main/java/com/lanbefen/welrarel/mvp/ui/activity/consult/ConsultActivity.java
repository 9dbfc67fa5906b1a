/*
 * Shows either a CurrentConsultFragment built from the fetched ConsultInfo or a
 * ConsultCommitFragment when there is no current consult, inside one container layout. initViews
 * sets the title, creates the ConsultRequest and calls loadConsult. loadConsult fetches by the
 * stored driver id and swaps the matching fragment into the container. onNewIntent repeats that
 * fetch. Startup also checks storage and camera permissions, and the title-bar right text opens
 * the consult history list.
 */
package com.lanbefen.welrarel.mvp.ui.activity.consult;

import android.content.Intent;
import android.widget.TextView;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.CurrentConsultFragment;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;
import app.android.util.AndroidUtils;
import app.network.request.ConsultRequest;
import app.order.callback.consult.ConsultCommitFragment;
import app.prefs.UserInfoStore;

import java.util.HashMap;

public class ConsultActivity extends BaseActivity {

    /**
     * Created in initViews before the first loadConsult call; loadConsult dereferences it, so it
     * must not run any earlier.
     */
    public ConsultRequest consultPresenter;

    @Override
    public void initViews() {
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("咨询");
        }
        consultPresenter = new ConsultRequest();
        loadConsult(true);

        // Each permission is re-requested only from onDenied; the granted and permanently denied
        // outcomes do nothing.
        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionCallback() {
            @Override
            public void onDeniedForever() {}

            @Override
            public void onGranted() {}

            @Override
            public void onDenied() {
                permissionHelper.requestPermission(ConsultActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });

        permissionHelper.checkPermission(this, "android.permission.CAMERA", new PermissionCallback() {
            @Override
            public void onDeniedForever() {}

            @Override
            public void onGranted() {}

            @Override
            public void onDenied() {
                permissionHelper.requestPermission(ConsultActivity.this, "android.permission.CAMERA");
            }
        });
    }

    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public String getRightText() {
        return "咨询历史";
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void onRightTextClick() {
        openActivity(ConsultListActivity.class);
    }

    /**
     * Sends the stored driver id as "driverid" and passes showLoading straight to fetch. The
     * result replaces whatever fragment is in the container, so repeated calls never stack
     * fragments.
     */
    public final void loadConsult(boolean showLoading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("driverid", UserInfoStore.Holder.INSTANCE.getDriverId());

        consultPresenter.fetch(this, params, showLoading, bindToLifecycle(), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                CommonResponse commonResponse = (CommonResponse) o;
                // Responses with any other code are dropped silently, leaving the current fragment
                // in place.
                if (commonResponse.getCode() == 20000) {
                    ConsultInfo info = (ConsultInfo) commonResponse.getData();
                    // A ConsultInfo with null content counts the same as null data. For example,
                    // data that is present but has null content still shows ConsultCommitFragment.
                    if (info != null && info.content != null) {
                        // show current consult
                        FragmentTransaction fragmentTransaction = ConsultActivity.this.getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.activity_consult_containerFrameLayout, new CurrentConsultFragment(info));
                        fragmentTransaction.commit();
                    } else {
                        FragmentTransaction fragmentTransaction = ConsultActivity.this.getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.activity_consult_containerFrameLayout, new ConsultCommitFragment());
                        fragmentTransaction.commit();

                    }
                }
            }

            @Override
            public void onError(ApiError apiError) {
                // Failures only show the error message as a toast; the container is left
                // unchanged.
                AndroidUtils.showToast(apiError.message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult_new;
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
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with the spinner when the activity is reused with a new intent, so the shown
        // fragment reflects the latest server state.
        loadConsult(true);
    }
}
