/*
 * Reacts to a permission result on the leader signature screen. A denial requests
 * WRITE_EXTERNAL_STORAGE again through the held PermissionHelper. A grant saves the drawn
 * signature: the bitmap goes into the static LeaderAgreeActivity.signatureBitmap, an EventSetImage
 * of type "leadersetimge" is posted on the default EventBus, and the screen closes.
 */
package app.welrarel.listener;

import android.Manifest;
import android.graphics.Bitmap;

import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;
import app.android.util.AndroidUtils;
import com.lanbefen.welrarel.bean.EventSetImage;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderSignatureActivity;
import org.greenrobot.eventbus.EventBus;

/*
* @ClassName: LeaderSignaturePermissionListener
*/
public class LeaderSignaturePermissionListener implements PermissionCallback {

    public final LeaderSignatureActivity activity;
    public final PermissionHelper permissionRequester;

    public LeaderSignaturePermissionListener(LeaderSignatureActivity activity, PermissionHelper permissionRequester) {
        this.activity = activity;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public void onDenied() {
        PermissionHelper permissionRequester = this.permissionRequester;
        if (this.activity == null) {
            throw null;
        }
        // Each denial issues the same request again with the same activity.
        permissionRequester.requestPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onGranted() {
        // If the signature view was never touched, nothing is saved and a toast prompt is shown
        // instead.
        if (this.activity.mSignatureView.getTouched()) {
            // Save is disabled before the bitmap is taken, so a second tap cannot start another
            // save while the screen is finishing.
            this.activity.mSaveButton.setEnabled(false);
            Bitmap bitmap = this.activity.mSignatureView.getBitmap();
            if (this.activity == null) {
                throw null;
            }
            try {
                // The bitmap travels through the static field, not the event, so it stays
                // reachable after this screen finishes; the event carries only the type and an
                // empty picId.
                LeaderAgreeActivity.signatureBitmap = bitmap;
                EventSetImage imgInfo = new EventSetImage();
                imgInfo.setType("leadersetimge");
                imgInfo.setPicId("");
                EventBus.getDefault().post(imgInfo);
            } catch (Exception e) {
                AndroidUtils.logLongInfo("fei", e.toString());
            }
            // finish() runs even when posting the event threw, because the catch only logs.
            this.activity.finish();

        } else {
            if (this.activity == null) {
                throw null;
            }
            AndroidUtils.showToast("请先签名");
        }
    }

    @Override
    public void onDeniedForever() {
    }
}
