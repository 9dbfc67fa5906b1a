package app.driver.core.mvp.ui.listener.bank.abc;

import android.content.Intent;
import android.net.Uri;

import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantInActivity;

import app.common.base.permission.PermissionCallback;

/**
 * 权限申请回调
 */
public class AppSettingsPermissionCallback implements PermissionCallback {

    public final ABCMerchantInActivity activity;

    public AppSettingsPermissionCallback(ABCMerchantInActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGranted() {
    }

    /**
     * On denial, this opens the system details page for this app so the user can grant the
     * permission there.
     */
    @Override
    public void onDenied() {
        //权限请求失败,弹出系统设置页面
        Intent localIntent = new Intent();
        // NEW_TASK is needed because the intent is started from the Application context, not from
        // the activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", this.activity.getApplication().getPackageName(), null);
        localIntent.setData(uri);
        // If the settings screen cannot be opened, the exception is only printed.
        try {
            this.activity.getApplication().startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeniedForever() {

    }

}
