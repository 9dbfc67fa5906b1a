package app.driver.core.mvp.ui.listener.map;

import com.baidu.mapapi.animation.Animation;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapActivity;

/**
 * 地图动画回调
 */
public class MapAnimationCallback implements Animation.AnimationListener {

    /**
     * Every animation event is ignored. The class only fills the AnimationListener interface.
     */
    public final MapActivity activity;

    public MapAnimationCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationCancel() {

    }

    @Override
    public void onAnimationRepeat() {

    }
}
