/*
 * Lets the user pick receipt photos for an order and upload each one, then submit the list.
 * initViews reads the "evidenceMap" and "orderInfo" extras and attaches a media picker to the
 * recycler view. Each picked image that has a compressed path is uploaded on its own by a
 * PictureUploader, whose PictureUploadCallback receives that image. picturePaths is read by the
 * commit handler in the view binding and trimmed by onMediaMoved. submitEvidence then posts the
 * joined values as "recepitbill" through BatchRequest.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fgs.common.entity.UploadPictureInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.EvidenceSerializableMap;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.picture.ui.MediaPickerHelper;
import app.upload.PictureUploader;
import app.android.util.AndroidUtils;
import app.network.request.BatchRequest;
import app.welrarel.listener.OrderEvidenceHomeListener;
import app.welrarel.listener.OrderEvidenceSubmitCallback;
import app.welrarel.listener.OrderEvidenceDialogListener;
import app.welrarel.listener.PictureUploadCallback;
import app.widget.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderEvidenceActivity extends BaseActivity {

    @BindView(R.id.activity_order_evidence_evidenceImageRecyclerView)
    public RecyclerView mRecyclerView;
    public MediaPickerHelper pictureSelector;
    public BatchRequest submitRequest;
    /**
     * Cleared at the start of each new selection, and shortened by index when the picker reports a
     * move at a position. Entries are therefore expected to follow the picker's order.
     */
    public List<String> picturePaths = new ArrayList<>();
    public EvidenceSerializableMap evidenceMap;
    /**
     * The commit handler for type "2" reads dispatchno, trantime and tranplace from this object.
     */
    public OrderInfo orderInfo;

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
        if(titleBar.titleTextView !=null){
            titleBar.titleTextView.setText("上传单据照片");
        }
        submitRequest = new BatchRequest();
        pictureSelector = new MediaPickerHelper();


        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            evidenceMap = (EvidenceSerializableMap) bundle.getSerializable("evidenceMap");
            orderInfo = bundle.getParcelable("orderInfo");
            AndroidUtils.logLongInfo("",orderInfo.billno);

        }

        pictureSelector.attachPicker(this, new MediaPickerHelper.PickerCallback() {
            @Override
            public void onMediaSelected(List<LocalMedia> medias) {
                if (medias != null && medias.size() > 0) {
                    // Values from an earlier selection are dropped before the new images are
                    // uploaded.
                    picturePaths.clear();
                    for (int i = 0, size = medias.size(); i < size; i++) {
                        String compressPath = medias.get(i).getCompressPath();
                        LocalMedia localMedia = medias.get(i);
                        // 单次上传一张照片
                        if (!TextUtils.isEmpty(compressPath)) {
                            UploadPictureInfo pictureInfo = new UploadPictureInfo();
                            // Images without a compressed path are skipped, so they are neither
                            // uploaded nor counted.
                            pictureInfo.picturePath = compressPath;
                            // Every upload from this screen is tagged with the module
                            // "dispatchSource".
                            pictureInfo.pictureModule = "dispatchSource";
                            PictureUploader uploader = new PictureUploader(new PictureUploadCallback(OrderEvidenceActivity.this, localMedia));
                            uploader.upload(OrderEvidenceActivity.this, pictureInfo);
                        }
                    }
                }
            }

            @Override
            public void onPathSelected(String path) {

            }

            @Override
            public void onMediaMoved(List<LocalMedia> list, int position) {
                // The entry is removed only when the position is in range. For example, with size
                // 3, position 3 is ignored and position 2 removes the last entry.
                int size = picturePaths.size();
                AndroidUtils.logLongInfo("","position--"+position + "\nsize--"+size);
                if(position < size){
                    picturePaths.remove(position);
                }
            }
        }, mRecyclerView);
    }

    /**
     * Writes into the map it is given, overwriting any earlier "recepitbill". The result goes to
     * OrderEvidenceSubmitCallback.
     */
    public final void submitEvidence(Map<String, String> transportInfo, String picturePaths) {
        transportInfo.put("recepitbill", picturePaths);
        submitRequest.submitReceipt(this, transportInfo, true, bindToLifecycle(), new OrderEvidenceSubmitCallback(this));
    }

    /**
     * Static form of submitEvidence, for callers that hold only the activity.
     */
    public static void uploadEvidence(OrderEvidenceActivity orderEvidenceActivity, Map<String, String> transportInfo, String picturePaths) {
        orderEvidenceActivity.submitEvidence(transportInfo, picturePaths);
    }

    /**
     * Shows the success dialog, which cannot be dismissed with back or an outside touch. The user
     * must choose the positive button (OrderEvidenceDialogListener) or the negative button
     * (OrderEvidenceHomeListener).
     */
    public static void showUploadSuccess(OrderEvidenceActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.title = "提示";
        builder.message = "装货成功";
        builder.positiveText = "查看";
        builder.positiveListener = new OrderEvidenceDialogListener(activity);
        builder.negativeText = "返回首页";
        builder.negativeListener = new OrderEvidenceHomeListener(activity);
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.show();
    }

}
