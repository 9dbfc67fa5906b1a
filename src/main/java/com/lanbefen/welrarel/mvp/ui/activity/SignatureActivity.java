/*
 * Shows a full-screen signature pad with clear and commit buttons, and hands the finished
 * signature back through a static field and an EventBus event. initViews makes the window
 * full-screen, reads the optional "id" extra and wires both buttons. Commit first asks for storage
 * write permission and passes this activity and the PermissionHelper to a SignatureSubmitListener.
 * postSignatureAndFinish stores the bitmap in VehicleAuthActivity.pendingSignBitmap, posts an
 * EventSetImage of type "setimge" carrying the id, and then finishes the activity.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.fgs.common.widget.SignatureView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.bean.EventSetImage;
import com.lanbefen.welrarel.mvp.ui.activity.auth.VehicleAuthActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.permission.PermissionHelper;
import app.android.util.AndroidUtils;
import app.welrarel.listener.SignatureSubmitListener;

/**
 * 手写签名界面
 *
 */

public class SignatureActivity extends BaseActivity {

    @BindView(R.id.activity_signature_signatureView)
    public SignatureView mSignatureView;
    @BindView(R.id.activity_signature_clearButton)
    public Button mClearButton;
    @BindView(R.id.activity_signature_commitButton)
    public Button mSaveButton;



    /**
     * Stays null unless the launching intent carries a non-empty extras bundle. Even then it is
     * null when that bundle has no "id" key.
     */
    public String  extraId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_signature;
    }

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
    public void initViews() {
        setupWindow();

        Bundle extras = getIntent().getExtras();
        if (null != extras && !extras.isEmpty()){
            extraId = extras.getString("id");
        }

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignatureActivity activity = SignatureActivity.this;
                // 先申请存储权限，授权后再提交签名
                PermissionHelper permissionHelper = new PermissionHelper();
                permissionHelper.request(activity,
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        new SignatureSubmitListener(activity, permissionHelper));
            }
        });

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignatureView.clear();
                // Re-enables commit whatever its current state is, so a new signature can be
                // submitted after the pad is wiped.
                mSaveButton.setEnabled(true);
            }
        });
    }

    // 签名页全屏
    public void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The bitmap is written to the static field before the event is posted, so a subscriber
     * reacting to the event can already read it. A failure while building or posting the event is
     * only logged, and the activity finishes in both cases.
     */
    public static void postSignatureAndFinish(SignatureActivity activity,
                                              Bitmap signature, String id) {

        try {
            VehicleAuthActivity.pendingSignBitmap = signature;
            EventSetImage eventAuthVehicle = new EventSetImage();
            eventAuthVehicle.setType("setimge");
            eventAuthVehicle.setPicId(id);
            org.greenrobot.eventbus.EventBus.getDefault().post(eventAuthVehicle);
        }catch (Exception e)
        {
            AndroidUtils.logLongInfo("kai",e.toString());
        }
        activity.finish();
    }



}
