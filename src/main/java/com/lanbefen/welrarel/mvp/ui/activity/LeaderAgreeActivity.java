/*
 * Shows an agreement for the user to sign, then submits the user's bank card details with the
 * signed agreement image. initViews reads the intent extras into fields and input rows, loads the
 * agreement HTML into a WebView, and fills the validity row with a span running from today to the
 * same day next year. It then fetches merchant info through MerchantRequest. When an EventSetImage
 * of type "leadersetimge" arrives, the agreement area is drawn into a JPEG under the app's files
 * directory and kept in imageFile. submit checks the card number, the bank and that image, and
 * uploadSignature then uploads the image and sends merchantInfo through submit or update,
 * depending on whichType.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.bean.EventSetImage;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.widget.AuthView;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.permission.PermissionHelper;
import app.upload.PictureUploader;
import app.upload.UploadListener;
import app.android.util.AndroidUtils;
import app.account.UserInfoLoader;
import app.network.request.MerchantRequest;
import app.welrarel.listener.LeaderAgreeUpdateCallback;
import app.welrarel.listener.LeaderAgreeSubmitCallback;
import app.welrarel.listener.LeaderAgreePermissionListener;
import app.welrarel.listener.LeaderMerchantCallback;
import app.welrarel.listener.LeaderUserInfoCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.ThreadMode;

public class LeaderAgreeActivity extends BaseActivity{

    @BindView(R.id.iiv_qixian)
    public InputItemView iiv_qixian;
    @BindView(R.id.iiv_zhanghao)
    public InputItemView iiv_zhanghao;
    @BindView(R.id.iiv_huming)
    public InputItemView iiv_huming;
    @BindView(R.id.iiv_kaihu)
    public InputItemView iiv_kaihu;
    @BindView(R.id.wb_text)
    public WebView wb_text;
    @BindView(R.id.signatureAuthView)
    public AuthView signatureAuthView;
    @BindView(R.id.iv_lookimg)
    public ImageView iv_lookimg;
    @BindView(R.id.cl_xieyi_body)
    public ConstraintLayout cl_xieyi_body;

    /**
     * Null until the event handler saves the rendered agreement; submit refuses to continue
     * without it.
     */
    public File imageFile;
    /**
     * Static, so it is shared by every instance of this screen; the event handler reads it to show
     * the signature.
     */
    public static Bitmap signatureBitmap;
    public BusinessMerchantInfo merchantInfo;
    /**
     * Created in initViews and used for the initial fetch and for the final submit or update.
     */
    public MerchantRequest presenter;
    /**
     * Taken from the "which" extra; the value "3" selects submit, and any other value, null
     * included, selects update.
     */
    public String whichType;
    public String bankCertName;
    public String accountNumber;
    public String bankCardName;

    /**
     * Loads user info without the flag set and passes the result to a callback that holds this
     * activity.
     */
    public static void loadUserInfo(LeaderAgreeActivity activity) {
        new UserInfoLoader().loadUserInfo(activity, false, new LeaderUserInfoCallback(activity));
    }

    @Override
    public BaseView createView() {
        // All three factory hooks return null; this screen drives MerchantRequest directly
        // instead.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_leader_agree;
    }

    @Override
    public void initViews() {
        if (titleBar.titleTextView != null)titleBar.titleTextView.setText("");
        String web = "";
        // The extras are read only when the bundle is present and non-empty. Otherwise web stays
        // an empty string and the bank fields stay null.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && !mBundle.isEmpty()) {
            whichType = mBundle.getString("which");
            web = mBundle.getString("web");
            bankCertName = mBundle.getString("name");
            iiv_huming.setContent(bankCertName);
            accountNumber = mBundle.getString("accountNumber");
            iiv_zhanghao.setContent(accountNumber);
            bankCardName = mBundle.getString("bankCardName");
            // The bank name is put into its row only when its length is not 11, so an 11-character
            // value leaves the row blank.
            if (11 !=bankCardName.length()) iiv_kaihu.setContent(bankCardName);
        }
        presenter = new MerchantRequest();
        signatureAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LeaderAgreeActivity.this, "", Toast.LENGTH_LONG).show();
                // 跳转签名界面
                Bundle bundle = new Bundle();
                bundle.putString("","");
                Intent intent = new Intent(LeaderAgreeActivity.this, LeaderSignatureActivity.class);
                intent.putExtras(bundle);
                // Starts the signature screen with request code 1001, passing a bundle with a
                // single empty key and value.
                startActivityForResult(intent, 1001);
            }
        });
        // JavaScript is enabled before the agreement HTML loads, and the HTML is loaded with no
        // base URL.
        wb_text.getSettings().setJavaScriptEnabled(true);
        wb_text.loadDataWithBaseURL(null,web,"text/html","UTF-8",null);
        PermissionHelper permissionHelper = new PermissionHelper();
        // The listener receives the helper as well, so it can use it once the storage permission
        // result arrives.
        permissionHelper.request(this,Manifest.permission.WRITE_EXTERNAL_STORAGE, new LeaderAgreePermissionListener(this, permissionHelper));

        String start, end;

        // All four rows get the same left gravity and black title and content text.
        iiv_qixian.getEditTextView().setGravity(Gravity.LEFT);
        iiv_qixian.setTitleTextColor(getResources().getColor(R.color.black));
        iiv_qixian.setContentTextColor(getResources().getColor(R.color.black));

        iiv_huming.getEditTextView().setGravity(Gravity.LEFT);
        iiv_huming.setTitleTextColor(getResources().getColor(R.color.black));
        iiv_huming.setContentTextColor(getResources().getColor(R.color.black));

        iiv_zhanghao.getEditTextView().setGravity(Gravity.LEFT);
        iiv_zhanghao.setTitleTextColor(getResources().getColor(R.color.black));
        iiv_zhanghao.setContentTextColor(getResources().getColor(R.color.black));

        iiv_kaihu.getEditTextView().setGravity(Gravity.LEFT);
        iiv_kaihu.setTitleTextColor(getResources().getColor(R.color.black));
        iiv_kaihu.setContentTextColor(getResources().getColor(R.color.black));

        // Both dates use GMT+8. One is added to the month because Calendar.MONTH is zero-based, so
        // an index of 2 is written as 3. No part is zero-padded.
        Calendar ca = Calendar.getInstance();
        ca.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(ca.get(Calendar.YEAR)+"");// 获取年份
        String month = String.valueOf(ca.get(Calendar.MONTH)+1);// 获取月份
        String day = String.valueOf(ca.get(Calendar.DATE));// 获取日
        start = year + "" + month + "" + day + "";

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The end date keeps today's month and day and adds one to the year.
        String endYear = String.valueOf(endCalendar.get(Calendar.YEAR)+1+"");// 获取年份
        String endMonth = String.valueOf(endCalendar.get(Calendar.MONTH)+1);// 获取月份
        String endDay = String.valueOf(endCalendar.get(Calendar.DATE));// 获取日
        end = endYear + "" + endMonth + "" + endDay + "";
        iiv_qixian.setContent(start+"-"+end);
        // The merchant fetch is bound to the lifecycle; its callback receives this activity.
        presenter.fetch(this, true, bindToLifecycle(),new LeaderMerchantCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns silently when no agreement image exists yet. The image is uploaded under the
     * "driverCar" module.
     */
    public void uploadSignature() {
        if (imageFile == null){
            return;
        }
        UploadPictureInfo info = new UploadPictureInfo();
        info.file = imageFile;
        info.pictureModule = "driverCar";
        new PictureUploader(new UploadListener() {
            @Override
            public void onUploadSuccess(UploadPictureInfo info, PictureInfo properties) {
                // A "closeRenZheng" event is posted after the upload succeeds and before merchant
                // info is sent.
                EventSetImage eventSetImage = new EventSetImage();
                eventSetImage.setType("closeRenZheng");
                EventBus.getDefault().post(eventSetImage);
                // Both branches first fill merchantInfo with the uploaded picture's id. Only the
                // presenter call and its callback differ.
                if ("3".equals(whichType)) {
                    merchantInfo = fillMerchantInfo(properties.id);
                    presenter.submit(LeaderAgreeActivity.this, merchantInfo, true, bindToLifecycle(), new LeaderAgreeSubmitCallback(LeaderAgreeActivity.this));
                } else {
                    merchantInfo = fillMerchantInfo(properties.id);
                    presenter.update(LeaderAgreeActivity.this, merchantInfo, true, bindToLifecycle(), new LeaderAgreeUpdateCallback(LeaderAgreeActivity.this));
                }
            }

            @Override
            public void onUploadFailed(UploadPictureInfo info) {

            }
        }).upload(LeaderAgreeActivity.this, info);
    }


    /**
     * Writes into the existing merchantInfo and returns that same object, so merchantInfo and its
     * bankCardParam must be non-null by the time an upload succeeds. Both the card number and the
     * certificate number take accountNumber.
     */
    public BusinessMerchantInfo fillMerchantInfo(String  collectgreementimg) {
        merchantInfo.bankCardParam.bankCertName = bankCertName;//银行卡账户名
        merchantInfo.bankCardParam.branchName = bankCardName;//开户银行名称
        merchantInfo.bankCardParam.bankCardNo = accountNumber;//银行卡号
        merchantInfo.bankCardParam.certNo = accountNumber;//所属人证件号
        merchantInfo.bankCardParam.collectgreementimg = collectgreementimg;//代收付协议
        return merchantInfo;
    }

    /**
     * The values are read back from the input rows rather than from the extras fields, so edits
     * made on screen are checked. The checks run in order: card number, bank, then agreement
     * image.
     */
    public void submit() {
        cl_xieyi_body.setClickable(true);
        String bankCard = iiv_zhanghao.getContent();// 银行卡号
        String bankName = iiv_kaihu.getContent();// 所属银行
        if (TextUtils.isEmpty(bankCard)) {
            AndroidUtils.showToast("卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            AndroidUtils.showToast("所属银行不能为空");
            return;
        }

        if (imageFile == null) {
           AndroidUtils.showToast("");
            return;
        }
        uploadSignature();
    }

    /**
     * Runs on the main thread, as the view drawing below requires; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSetImage event) {
        if ("leadersetimge".equals(event.getType())) {
            if (signatureBitmap != null) {
                // The signature is shown at a fixed size of 40 by 100 dp before the agreement area
                // is captured.
                signatureAuthView.setSize(AndroidUtils.dpToPx(40), AndroidUtils.dpToPx(100));
                signatureAuthView.setImage(signatureBitmap);
                LeaderAgreeActivity.signatureBitmap = signatureBitmap;
            }
            // render the agreement area into a bitmap and save it as the signed agreement image
            View v = cl_xieyi_body;
            // The bitmap takes the view's measured size, and the view is laid out at the origin
            // before drawing, so the capture covers the whole agreement area.
            Bitmap bt = Bitmap.createBitmap(v.getMeasuredWidth(),
                    v.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bt);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
            iv_lookimg.setImageBitmap(bt);
            // The file name is the current time in milliseconds followed by ".jpg", so each event
            // writes a new file in internal storage.
            File imageFile = new File(getFilesDir(), new StringBuilder().append("").append("" + new Date().getTime()).append(".jpg").toString());
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
                // JPEG quality 100; a write error is only printed to the stack trace.
                bt.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Storing the file in the field is what later lets submit pass its image check.
            LeaderAgreeActivity.this.imageFile = imageFile;
        }
    }
}
