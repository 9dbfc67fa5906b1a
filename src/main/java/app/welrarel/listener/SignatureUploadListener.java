package app.welrarel.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.upload.UploadListener;
import app.api.ApiService;
import app.network.request.ParamsRequest;
import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.lanbefen.welrarel.mvp.ui.activity.SignatureActivity;

import java.util.HashMap;

/*
* @ClassName: SignatureUploadListener
*/
public class SignatureUploadListener implements UploadListener {

    public final SignatureActivity activity;
    public final Bitmap bitmap;

    public SignatureUploadListener(SignatureActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    /**
     * Both branches end in postSignatureAndFinish with the uploaded picture id. When an extraId is
     * present, the signimage update is only queued first, so the screen finishes without waiting
     * for its response; the update is not tied to the screen, so it and its callback chain still run.
     */
    @Override
    public void onUploadSuccess(UploadPictureInfo pictureResult, PictureInfo pictureInfo) {
        if (!TextUtils.isEmpty(this.activity.extraId)) {
            // attach the uploaded signature image to the record before finishing
            HashMap<String, String> params = new HashMap<>();
            params.put("id", activity.extraId);
            params.put("signimage", pictureInfo.id);
            RequestHelper request = new ParamsRequest();
            // No loading dialog and no lifecycle binding: the screen finishes at once, and the
            // callback chain continues after the update answers.
            SignatureSubmitCallback callback = new SignatureSubmitCallback(activity, bitmap, pictureInfo);
            RetrofitManager client = RetrofitManager.getInstance();
            ApiService service = client.retrofit.create(ApiService.class);
            request.request(activity, false, service.updateSignImageById(params), callback);
            SignatureActivity.postSignatureAndFinish(this.activity, this.bitmap, pictureInfo.id);
        } else {
            SignatureActivity.postSignatureAndFinish(this.activity, this.bitmap, pictureInfo.id);
        }
    }

    /**
     * An upload failure keeps the screen open and enables save again; PictureUploader has already
     * shown the message.
     */
    @Override
    public void onUploadFailed(UploadPictureInfo pictureResult) {
        activity.mSaveButton.setEnabled(true);
    }
}
