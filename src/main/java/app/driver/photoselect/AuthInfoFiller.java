/*
 * Fills a VehicleAuthInfo from the extras of a returned Intent and shows the pending signature
 * bitmap in an AuthView. The object passed in is changed in place and returned. When there are no
 * extras, or the extras are empty, it comes back untouched.
 */
package app.driver.photoselect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import app.android.util.AndroidUtils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.VehicleAuthInfo;
import com.lanbefen.welrarel.mvp.ui.activity.auth.VehicleAuthActivity;
import com.lanbefen.welrarel.widget.AuthView;

public class AuthInfoFiller {
    public AuthInfoFiller() {
    }

    public VehicleAuthInfo fillInfo(final AuthView authView, final Intent data,
                                    final VehicleAuthInfo vehicleAuthInfo) {
        // data must not be null, or getExtras throws NullPointerException.
        final Bundle extras = data.getExtras();
        if (null != extras) {
            if (extras.isEmpty()) {
                return vehicleAuthInfo;
            } else {
                String path = extras.getString("pictureId");
                // The bitmap comes from a static field on VehicleAuthActivity, not from the
                // Intent. It is shown independently of the path, so the view can show an image
                // while signimage stays unchanged.
                final Bitmap bitmap = VehicleAuthActivity.pendingSignBitmap;
                if (null != bitmap) {
                    authView.setSize(AndroidUtils.dpToPx(40.0F), AndroidUtils.dpToPx(100.0F));
                    authView.setImage(bitmap);
                    authView.setStatusImage(R.mipmap.icon_right);
                }
                // A null or empty pictureId keeps the previous signimage.
                if (!TextUtils.isEmpty(path)) {
                    vehicleAuthInfo.signimage = path;
                }
            }
        }
        return vehicleAuthInfo;
    }
}
