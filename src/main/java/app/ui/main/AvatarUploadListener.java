/*
 * Handles the end of a picture upload. On success it passes the returned picture id to
 * MineFragment.updateAvatar and loads the url given at construction into the fragment's head image
 * view. A failed upload is ignored.
 */
package app.ui.main;

import app.common.image.ImageLoader;
import app.upload.UploadListener;
import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

public class AvatarUploadListener implements UploadListener {

    public final MineFragment fragment;
    public final String url;

    public AvatarUploadListener(MineFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onUploadSuccess(UploadPictureInfo info, PictureInfo pictureInfo) {
        MineFragment.updateAvatar(fragment, pictureInfo.id);

        ImageLoader.getInstance().loadImage(fragment.mHeadImageView, url, false);
    }

    @Override
    public void onUploadFailed(UploadPictureInfo info) {

    }
}
