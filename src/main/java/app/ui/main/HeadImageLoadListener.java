package app.ui.main;

import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

import g.e.a.n.a_2;
import g.e.a.n.n.r;
import g.e.a.r.d_2;
import g.e.a.r.h.h_2;

/**
 * Load listener for the avatar request.
 */
public class HeadImageLoadListener implements d_2 {

    public final MineFragment fragment;

    public HeadImageLoadListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(Object resource, Object model, h_2 target, a_2 dataSource, boolean isFirstResource) {
        // The avatar is shown; no reload until the next refresh
        fragment.needsLoad = false;
        return false;
    }

    @Override
    public boolean a(r exception, Object model, h_2 target, boolean isFirstResource) {
        return false;
    }
}
