package app.upload;

import android.content.Context;

import com.fgs.common.entity.UploadPictureInfo;

import java.io.File;

import app.android.util.AndroidUtils;
import app.upload.compress.CompressCallback;

/**
 * Uploads the compressed picture; a failed compression counts as a failed upload.
 */
public class CompressUploadCallback implements CompressCallback {
    public final PictureUploader uploader;
    public final Context context;
    public final UploadPictureInfo pictureInfo;

    public CompressUploadCallback(PictureUploader uploader, Context context, UploadPictureInfo pictureInfo) {
        this.uploader = uploader;
        this.context = context;
        this.pictureInfo = pictureInfo;
    }

    @Override
    public void onSuccess(File file) {
        uploader.uploadFile(context, pictureInfo, file);
    }

    @Override
    public void onError(Throwable e) {
        AndroidUtils.showToast(e.getMessage());
        if (uploader.listener != null) {
            uploader.listener.onUploadFailed(pictureInfo);
        }
    }
}
