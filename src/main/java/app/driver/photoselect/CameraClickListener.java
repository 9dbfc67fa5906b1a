/*
 * Handles the camera option of the photo dialog. It dismisses the dialog and makes sure the
 * strategy has a PermissionHolder. It then checks camera access: from API 23 through
 * PermissionHelper and CameraPermissionCallback, and on older systems by opening the camera. When
 * access is confirmed, it starts CameraActivity for result with request code 222, which
 * PhotoPicker.onActivityResult matches.
 */
package app.driver.photoselect;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;

import ocr.camera.intent.IntentConfigurer;
import app.ui.dialog2.AuthTipDialog;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraClickListener implements View.OnClickListener {

    public final AuthTipDialog dialog;
    public final Context context;
    public final PhotoStrategy strategy;

    public CameraClickListener(PhotoStrategy strategy, AuthTipDialog dialog, Context context) {
        this.strategy = strategy;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The holder is created on first use and kept on the strategy, so later clicks reuse the
        // same PermissionHelper.
        if (strategy.holder == null) {
            strategy.holder = new PermissionHolder(context);
        }
        PermissionHolder permissionHolder = strategy.holder;
        boolean granted = true;
        // From API 23 on the result is read from the flag that CameraPermissionCallback sets; a
        // permission the user grants later, in the system's prompt, repeats this click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AtomicBoolean result = new AtomicBoolean(false);
            CameraPermissionCallback callback = new CameraPermissionCallback(permissionHolder, result);
            permissionHolder.permissionHelper.request(permissionHolder.context,
                    Manifest.permission.CAMERA, callback);
            granted = result.get();
            // A pending callback keeps this listener so onGranted can call onClick(null) again;
            // onClick ignores its View argument. Clearing it when already granted avoids a second
            // camera launch.
            callback.grantedLater = granted ? null : this;
        } else {
            // Older systems: probe the camera to find out whether it may be used
            Camera camera = null;
            boolean canOpen;
            try {
                camera = Camera.open();
                // Camera.open returns null when there is no back camera, so getParameters then
                // throws. Any exception from opening or from the parameter round trip counts as no
                // access.
                camera.setParameters(camera.getParameters());
                canOpen = true;
            } catch (Exception e) {
                canOpen = false;
            }
            // The probe camera must be released so CameraActivity can open it afterwards.
            if (camera != null) {
                try {
                    camera.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!canOpen) {
                permissionHolder.permissionHelper.showPermissionTip(permissionHolder.context, Manifest.permission.CAMERA);
                granted = false;
            }
        }
        if (granted) {
            // context must be an Activity, or the cast for startActivityForResult throws
            // ClassCastException.
            Intent intent = new Intent(context, CameraActivity.class);
            IntentConfigurer configurer = strategy.getUiConfig();
            // Without a configurer the intent keeps CameraActivity's defaults.
            if (configurer != null) {
                configurer.configure(intent);
            }
            ((Activity) context).startActivityForResult(intent, 222);
        }
    }

}
