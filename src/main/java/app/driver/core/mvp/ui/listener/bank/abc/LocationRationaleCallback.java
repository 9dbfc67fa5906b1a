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
public class LocationRationaleCallback implements PermissionCallback {

    public final ABCMerchantInActivity activity;
    public final PermissionHelper permissionHelper;

    public LocationRationaleCallback(ABCMerchantInActivity activity, PermissionHelper permissionHelper){
        this.activity = activity;
        this.permissionHelper = permissionHelper;
    }

    /**
     * Same navigation as LocationPermissionCallback: the bank name goes under "bank" and the
     * result is expected with request code 0.
     */
    @Override
    public void onGranted() {
        //跳转到地图搜索的页面
        final String bank = activity.mBankNameEditText.getText().toString();
        final Bundle bundle = new Bundle();
        bundle.putString("bank", bank);

        final Intent intent = new Intent(activity, MapSearchActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * As in LocationPermissionCallback, denial asks for fine location again.
     */
    @Override
    public void onDenied() {

        //提示用户开启位置信息权限
        permissionHelper.requestPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }

    @Override
    public void onDeniedForever() {

    }
}
