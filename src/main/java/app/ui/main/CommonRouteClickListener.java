/*
 * Confirmation handler for a route dialog: confirming calls enableRoute on the list fragment with
 * the route captured at construction. The DialogButton action passed in is not checked.
 */
package app.ui.main;

import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.CommonRouteListFragment;
import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

public class CommonRouteClickListener implements AlertDialog.ConfirmDialogListener {

    public final CommonRouteListFragment fragment;
    public final CommonRouteInfo info;

    public CommonRouteClickListener(CommonRouteListFragment fragment, CommonRouteInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton action) {
        CommonRouteListFragment.enableRoute(fragment, info);
    }
}
