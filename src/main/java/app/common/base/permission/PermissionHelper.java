package app.common.base.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;

/**
 * Asks for one runtime permission through the activity's permission API and reports the answer
 * to the callback given with that permission.
 */
public class PermissionHelper {

    private static final String TAG = "PermissionHelper";

    public final Map<String, PermissionCallback> callbacks = new HashMap<>();

    /** Reports at once whether the permission is held, without asking. */
    public void checkPermission(Context context, String permission, PermissionCallback callback) {
        callbacks.put(permission, callback);
        if (isGranted(context, permission)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /** Reports a held permission at once; otherwise asks the user. */
    public void request(Context context, String permission, PermissionCallback callback) {
        callbacks.put(permission, callback);
        if (isGranted(context, permission)) {
            callback.onGranted();
        } else {
            requestPermission(context, permission);
        }
    }

    /** Asks the user again; the answer goes to the callback given last with this permission. */
    public void requestPermission(Context context, String permission) {
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.helper = this;
        fragment.requestPermissions(new String[]{permission}, 1);
    }

    /** Tells the user the permission is missing and offers the app's settings page. */
    public void showPermissionTip(final Context context, String permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.title = "权限申请";
        builder.message = "缺少必要权限（" + permission + "），请在设置中开启";
        builder.positiveText = "去设置";
        builder.negativeText = "取消";
        builder.positiveListener = new AlertDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(AlertDialog dialog, DialogButton button) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
        };
        builder.show();
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static class ResultFragment extends Fragment {
        PermissionHelper helper;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PermissionCallback callback = helper == null || permissions.length == 0 ? null : helper.callbacks.get(permissions[0]);
            if (callback == null) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            } else if (shouldShowRequestPermissionRationale(permissions[0])) {
                callback.onRationaleAccepted();
            } else {
                callback.onDeniedForever();
            }
        }
    }
}
