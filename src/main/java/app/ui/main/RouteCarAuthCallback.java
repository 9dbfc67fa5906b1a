/*
 * Reacts to user info loading for the route list screen. On success it refreshes the auth status
 * view and, only the first time, enables and loads page 1 of the list; on failure it shows the
 * load error. Both paths do nothing once the fragment no longer has a view.
 */
package app.ui.main;

import android.view.View;

import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.RouteCarListFragment;

import app.account.UserInfoLoader;

public class RouteCarAuthCallback implements UserInfoLoader.UserInfoCallback {

    public final RouteCarListFragment fragment;

    public RouteCarAuthCallback(RouteCarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        View v = fragment.getView();
        // A null view means the fragment's views are gone, so touching mAuthStatusView or its
        // error views would not be valid.
        if (v == null) {
            return;
        }

        fragment.mAuthStatusView.updateStatus(userInfo);
        fragment.mAuthStatusView.setAuthStatus(userInfo);
        // 只在第一次拿到用户信息时加载列表
        if (!fragment.canLoad) {
            fragment.canLoad = true;
            fragment.loadPage(1, true);
        }
    }

    @Override
    public void onFailure() {
        View v = fragment.getView();
        if (v == null) {
            return;
        }

        fragment.showLoadError();
    }

}
