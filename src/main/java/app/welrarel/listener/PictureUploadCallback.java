/*
 * Tracks one picture's upload for the evidence screen. On success, the server-assigned picture id
 * is appended to the activity's picturePaths and logged. On failure, the LocalMedia given at
 * construction is removed from the picture selector.
 */
package app.welrarel.listener;

import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivity;

import app.android.util.AndroidUtils;
import app.upload.UploadListener;

public class PictureUploadCallback implements UploadListener {
    public final OrderEvidenceActivity activity;
    public final LocalMedia media;
    public PictureUploadCallback(OrderEvidenceActivity activity,LocalMedia media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onUploadSuccess(UploadPictureInfo uploadInfo, PictureInfo pictureInfo) {
        // picturePaths receives picture ids rather than file paths, in the order the successes
        // arrive.
        activity.picturePaths.add(pictureInfo.id);
        AndroidUtils.logLongInfo("","pictureID---"+pictureInfo.id);
    }

    @Override
    public void onUploadFailed(UploadPictureInfo uploadInfo) {
        // A failed upload takes the picture out of the slot.
        activity.pictureSelector.removeMedia(media);
    }
}
