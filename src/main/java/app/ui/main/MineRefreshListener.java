/*
 * Pull-to-refresh handler: it marks the avatar as needing a reload, then starts a fresh user-info
 * load. MineUserInfoListener receives the result, stops the spinner and redraws the screen.
 */
package app.ui.main;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.UserInfoLoader;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

public class MineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MineFragment fragment;

    public MineRefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.needsLoad = true;

        UserInfoLoader loader = new UserInfoLoader();
        loader.loadUserInfo(fragment.getContext(), false, new MineUserInfoListener(fragment));
    }
}
