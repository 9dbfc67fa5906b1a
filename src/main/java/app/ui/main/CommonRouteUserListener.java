/*
 * Applies a loaded user profile to the route list. It refreshes the auth status view and, the
 * first time only, sets loadEnabled and requests page 1. A failure only stops the refresh
 * indicator, and both callbacks return early once the fragment has no view.
 */
package app.ui.main;

import app.account.UserInfoLoader;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.CommonRouteListFragment;

public class CommonRouteUserListener implements UserInfoLoader.UserInfoCallback {

    public final CommonRouteListFragment fragment;

    public CommonRouteUserListener(CommonRouteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserInfo info) {
        if (fragment.getView() == null) {
            return;
        }

        fragment.mAuthStatusView.updateStatus(info);
        fragment.mAuthStatusView.setAuthStatus(info);

        // Load the first page only once
        if (!fragment.loadEnabled) {
            fragment.loadEnabled = true;
            fragment.loadPage(1, true);
        }
    }

    @Override
    public void onFailure() {
        if (fragment.getView() == null) {
            return;
        }
        fragment.stopRefresh();
    }
}
