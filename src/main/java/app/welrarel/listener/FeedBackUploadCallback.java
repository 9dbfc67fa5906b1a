/*
 * Collects uploaded picture ids for FeedBackActivity. Each successful upload adds the returned id
 * to activity.pictureIds and logs it, and each failure starts another upload with this same
 * listener until the retry limit is reached.
 */
package app.welrarel.listener;

import app.upload.PictureUploader;
import app.upload.UploadListener;
import app.android.util.AndroidUtils;
import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.mvp.ui.activity.FeedBackActivity;

public class FeedBackUploadCallback implements UploadListener {

    private final FeedBackActivity activity;
    private final LocalMedia media;
    private static final int MAX_RETRIES = 3;
    /**
     * Each retry reuses this object, so the count spans all attempts: one upload plus at most
     * three retries, and the fourth failure returns here.
     */
    private int retryCount = 0;

    public FeedBackUploadCallback(FeedBackActivity activity, LocalMedia media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onUploadSuccess(UploadPictureInfo uploadPictureInfo, PictureInfo pictureInfo) {
        this.activity.pictureIds.add(pictureInfo.id);
        AndroidUtils.logLongInfo("", "pictureID---" + pictureInfo.id);
    }

    @Override
    public void onUploadFailed(UploadPictureInfo info) {
        // A failure uploads the same media again through the presenter, up to MAX_RETRIES times.
        if (retryCount >= MAX_RETRIES) {
            return;
        }
        retryCount++;
        new PictureUploader(this).upload(activity, info);
    }
}
