package app.driver.core.mvp.ui.listener.bank.abc;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantInActivity;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapSearchActivity;

import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;

/**
 * 位置权限申请回调
 */
public class LocationPermissionCallback implements PermissionCallback {

    public final ABCMerchantInActivity activity;
    public final PermissionHelper permissionHelper;

    public LocationPermissionCallback(ABCMerchantInActivity activity, PermissionHelper permissionHelper){
        this.activity = activity;
        this.permissionHelper = permissionHelper;
    }

    /**
     * Passes the typed bank name to the map search page under "bank". The result comes back with
     * request code 0.
     */
    @Override
    public void onGranted() {
        //请求权限成功则跳转到地图搜索页面
        final String bank = activity.mBankNameEditText.getText().toString();
        final Bundle bundle = new Bundle();
        bundle.putString("bank", bank);

        final Intent intent = new Intent(activity, MapSearchActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Denial simply asks for fine location again, with no prompt text.
     */
    @Override
    public void onDenied() {
        permissionHelper.requestPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }

    @Override
    public void onDeniedForever() {

    }
}
