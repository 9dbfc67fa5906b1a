/*
 * Receives each upload outcome: the request info, plus the server's parsed PictureInfo on success.
 */
package app.upload;

import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;

public interface UploadListener {
    void onUploadSuccess(UploadPictureInfo info, PictureInfo pictureInfo);

    void onUploadFailed(UploadPictureInfo info);
}
