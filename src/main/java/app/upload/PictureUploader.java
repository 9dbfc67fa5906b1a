/*
 * Uploads one picture as a multipart form to the upload API, compressing it first when it exceeds
 * 600 KB. upload chooses picturePath or, when that is empty, the info's File. Small files go
 * straight to uploadFile. Large ones go to Luban with a CompressUploadCallback that carries this
 * uploader, the context and the info. uploadFile sends the file and module fields through the
 * shared RequestHelper and reports the result to the listener.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import com.fgs.common.CommonResponse;
import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.fgs.common.application.CommonApplication;

import app.ui.base.RequestHelper;
import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.net.RetrofitManager;
import app.net.UploadApi;
import app.upload.compress.ImageCompressor;
import app.upload.compress.engine.CompressListenerAdapter;
import app.upload.compress.engine.DefaultCompressEngine;

import app.util.StringUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传
 */
public class PictureUploader {

    /**
     * Created on the first upload call and reused for later requests.
     */
    public RequestHelper requestHelper;
    public final UploadListener listener;

    public PictureUploader(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * 开始上传图片
     *
     * @param context
     * @param pictureInfo
     */
    public void upload(Context context, UploadPictureInfo pictureInfo) {
        if (requestHelper == null) {
            requestHelper = new RequestHelper<>();
        }
        // A null info returns without calling the listener.
        if (pictureInfo == null) {
            return;
        }
        // A non-empty picturePath wins over the File field; if both are absent, nothing is sent
        // and the listener is not called.
        File file = !TextUtils.isEmpty(pictureInfo.picturePath) ? new File(pictureInfo.picturePath) : pictureInfo.file;
        if (file != null) {
            AndroidUtils.logLongInfo("", "UploadPicture file size--" + file.length() / 1024 + "k");
            // Uses integer division in KB: 614,400 bytes is exactly 600 and goes unchanged, while
            // 615,424 bytes is 601 and is compressed.
            boolean needZip = (file.length() / 1024) > 600;
            if (needZip) {//文件超过600k，压缩
                ImageCompressor compressor = ImageCompressor.Holder.INSTANCE;
                CompressUploadCallback uploadCallback = new CompressUploadCallback(this, context, pictureInfo);
                DefaultCompressEngine engine = compressor.engine;
                // Throws at once instead of starting compression without an engine.
                if (engine == null) {
                    throw new NullPointerException();
                }
                // Luban compresses asynchronously; the adapter passes its result to both the
                // engine and uploadCallback.
                top.zibin.luban.Luban.with(CommonApplication.getContext()).load(file)
                        .setCompressListener(new CompressListenerAdapter(engine, uploadCallback)).launch();
            } else {
                uploadFile(context, pictureInfo, file);
            }
        }
    }

    /**
     * 上传压缩好的图片
     *
     * @param context
     * @param pictureInfo
     * @param file
     */
    public final void uploadFile(Context context, UploadPictureInfo pictureInfo, File file) {
        AndroidUtils.logLongInfo("\u56fe\u7247\u5927\u5c0f", file.length() / 1024 + "k");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is sent as the "file" part under its own name, next to the "module" text field.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //添加上传的文件参数
        builder.addFormDataPart("file", file.getName(), imageBody);
        //添加上传图片的额外参数
        builder.addFormDataPart("module", pictureInfo.pictureModule);
        // Only the parts are passed on, because the API method takes a list of parts rather than
        // the built body.
        List<MultipartBody.Part> uploadParts = builder.build().parts();
        requestHelper.request(context, true, RetrofitManager.getInstance().retrofit.create(UploadApi.class).uploadPictures(uploadParts), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                CommonResponse commonResponse = (CommonResponse) o;
                // Only code 20000 counts as success; any other code shows the server message and
                // reports failure.
                if (commonResponse.getCode() == 20000) {
                    // The response data is parsed into a PictureInfo and passed back with the
                    // original request info.
                    PictureInfo info = StringUtils.parseData(commonResponse, PictureInfo.class);
                    if (listener != null) {
                        listener.onUploadSuccess(pictureInfo, info);
                    }
                } else {
                    AndroidUtils.showToast(commonResponse.getMsg());
                    if (listener != null) {
                        listener.onUploadFailed(pictureInfo);
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                // Network or API errors show their message and report failure through the same
                // listener path.
                AndroidUtils.showToast(error.message);
                if (listener != null) {
                    listener.onUploadFailed(pictureInfo);
                }
            }
        });
    }
}
