/*
 * Glide listener for the avatar. A successful load clears the fragment's needsLoad flag, so
 * MineUserInfoListener skips the avatar request on later results until MineRefreshListener sets
 * the flag again.
 */
package app.ui.main;

import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class HeadImageLoadListener implements RequestListener {

    public final MineFragment fragment;

    public HeadImageLoadListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The avatar is shown; no reload until the next refresh
        fragment.needsLoad = false;
        // Returning false leaves Glide to deliver the image to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {

        return false;
    }
}
