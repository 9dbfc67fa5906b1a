/*
 * Dialog button callback that disables the chosen route on the route list screen.
 */
package app.ui.main;

import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.RouteCarListFragment;

/**
 * 路线确认监听器
 */
public class RouteConfirmListener implements com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog.SingleButtonCallback {


    public final RouteCarListFragment fragment;

    public final CommonRouteInfo routeInfo;

    /**
     * The selected route is captured when the callback is built and is not changed afterwards.
     */
    public RouteConfirmListener(RouteCarListFragment fragment, CommonRouteInfo select) {
        this.fragment = fragment;
        this.routeInfo = select;
    }

    @Override
    public void onClick(com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog dialog, com.xuexiang.xui.widget.dialog.materialdialog.DialogAction button) {
        // The dialog and button are ignored, so this callback must be attached only to the button
        // that confirms.
        RouteCarListFragment.disableRoute(fragment, routeInfo);
    }
}
