/*
 * Reacts to the result of the location permission check on the loading screen. A grant does
 * nothing, and a plain denial closes the screen. A permanent denial shows a dialog with the steps
 * to allow location. Cancel closes the screen, and confirm opens this app's system details page.
 */
package app.welrarel.listener;

import android.content.Intent;
import android.net.Uri;

import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;

import app.common.base.permission.PermissionCallback;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * 装货界面——位置权限检测回调
 */
public class OrderLoadingPermissionCallback implements PermissionCallback {
    public final OrderLoadingActivity activity;

    public OrderLoadingPermissionCallback(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {}

    @Override
    public void onDenied() {
        activity.finish();
    }

    @Override
    public void onDeniedForever() {
        // Only a permanent denial leads to settings, since Android will not show its permission
        // prompt again.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.content("将前往设置页面，操作步骤：应用权限->位置信息->允许");
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog alertDialog, DialogAction btn) {
                activity.finish();
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog alertDialog, DialogAction btn) {
                Intent intent = new Intent();
                // 根据包名跳转
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The URI built from this app's package name selects which app's details page
                // opens.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }
}
