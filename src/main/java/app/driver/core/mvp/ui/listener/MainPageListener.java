package app.driver.core.mvp.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

/**
 * Keeps the bottom tabs on the page the main pager shows (pages also change by event, not only by tab).
 */
public class MainPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.mTabLayout.setCurrentTab(position);
        MainActivity.switchTab(activity, position);
    }
}
