/*
 * Receipt-photo screen built on OrderUploadPictureActivity that uses only the parent's "11"
 * picture slot. getRecyclerView11 hands over this screen's bound recycler view, the "16" and "10"
 * getters return null, and showPlace ignores the place. initViews runs the parent's setup, sets
 * the title and reads "evidenceMap", which the view binding's commit handler needs. The static
 * helpers show the non-cancelable success dialogs for loading and delivery.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.EvidenceSerializableMap;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.welrarel.listener.OrderEvidenceHomeListener;
import app.welrarel.listener.EvidenceLocationMainListener;
import app.welrarel.listener.EvidenceLogMainListener;
import app.welrarel.listener.EvidenceMainNavListener;
import app.prefs.UserInfoStore;
import app.widget.dialog.AlertDialog;

public class OrderEvidenceActivityWithLocation extends OrderUploadPictureActivity {

    @Override
    public RecyclerView getRecyclerView11() {
        return mRecyclerView;
    }

    @Override
    public RecyclerView getRecyclerView16() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView10() {
        return null;
    }

    @Override
    public void showPlace(String place) {
    }

    @BindView(R.id.activity_order_evidence_evidenceImageRecyclerView)
    public RecyclerView mRecyclerView;
    public EvidenceSerializableMap evidenceMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evidence;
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

    @Override
    public void initViews() {
        // The parent's setup runs first; the title set next replaces any title text set earlier in
        // this call.
        super.initViews();
        if(titleBar.titleTextView !=null){
            titleBar.titleTextView.setText("上传机打单据照片");
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            // Stays null without the extra, in which case a commit does nothing after the photo
            // check.
            evidenceMap = (EvidenceSerializableMap) bundle.getSerializable("evidenceMap");

        }

    }

    /**
     * The loading success dialog has a title but no message. Its buttons go to
     * EvidenceLogMainListener and OrderEvidenceHomeListener.
     */
    public static void showLoadSuccess(OrderEvidenceActivityWithLocation activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.title = "装货成功";
        builder.positiveText = "查看";
        builder.positiveListener = new EvidenceLogMainListener(activity);
        builder.negativeText = "返回首页";
        builder.negativeListener = new OrderEvidenceHomeListener(activity);
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.show();
    }

    public static void showDeliverySuccess(OrderEvidenceActivityWithLocation activity) {
        // A custom message stored in preferences is used when present; a missing or empty value
        // falls back to the default text.
        String deliveryMessage = UserInfoStore.Holder.INSTANCE.preferences.getString("deliveryMessage", "");
        if(TextUtils.isEmpty(deliveryMessage)){
            deliveryMessage = "交货成功";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.title = "交货成功";
        builder.message = deliveryMessage;
        builder.positiveText = "查看";
        builder.positiveListener = new EvidenceLocationMainListener(activity);
        builder.negativeText = "返回首页";
        builder.negativeListener = new EvidenceMainNavListener(activity);
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.show();
    }

}
