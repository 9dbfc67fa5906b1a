/*
 * Tracks one picture upload for ConsultFragment, with one instance per selected media item. A
 * successful upload appends the server-side picture id to the fragment's pictures list, which
 * ConsultCommitFragment joins on commit. A failed upload removes that media item from the picture
 * selector.
 */
package app.order.callback.consult;

import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.ConsultFragment;

import app.upload.UploadListener;

public class PictureUploadCallback implements UploadListener {
    public final ConsultFragment fragment;
    public final LocalMedia media;

    public PictureUploadCallback(ConsultFragment fragment, LocalMedia media) {
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public void onUploadSuccess(UploadPictureInfo uploadInfo, PictureInfo networkInfo) {
        fragment.pictures.add(networkInfo.id);
    }

    @Override
    public void onUploadFailed(UploadPictureInfo response) {
        fragment.pictureSelector.removeMedia(media);
    }
}
