/*
 * Full-screen signature screen where the user draws on a SignatureView, can clear it, and saves
 * through a storage-permission request. It has no presenter, view or fragment and uses the
 * activity_signature layout. initViews switches to full screen and then wires both buttons. Saving
 * does not write anything here: it asks for WRITE_EXTERNAL_STORAGE and hands the result to a
 * LeaderSignaturePermissionListener built with this activity.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.fgs.common.widget.SignatureView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.permission.PermissionHelper;
import app.welrarel.listener.LeaderSignaturePermissionListener;

public class LeaderSignatureActivity extends BaseActivity {


    @BindView(R.id.activity_signature_signatureView)
    public SignatureView mSignatureView;
    @BindView(R.id.activity_signature_clearButton)
    public Button mClearButton;
    @BindView(R.id.activity_signature_commitButton)
    public Button mSaveButton;


    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void initViews() {

        // Full screen is set in initViews, so it applies after the layout is in place.
        prepareView();
        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            extras.getString("id");
        }

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh helper is created on each tap and given to the listener along with the
                // activity, so the listener can use both when the result arrives.
                PermissionHelper permissionHelper = new PermissionHelper();
                permissionHelper.request(LeaderSignatureActivity.this, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE, new LeaderSignaturePermissionListener(LeaderSignatureActivity.this, permissionHelper));

            }
        });
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //清除签名

                mSignatureView.clear();
                // Clearing also re-enables save, so a save button that was disabled becomes usable
                // again for the new signature.
                mSaveButton.setEnabled(true);
            }
        });

    }

    // 签名页全屏
    public void prepareView() {
        // Passing FLAG_FULLSCREEN as both value and mask turns on only that flag and hides the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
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
        return R.layout.activity_signature;
    }
}
