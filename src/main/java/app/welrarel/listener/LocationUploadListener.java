/*
 * Stamps a photo with the place it was taken before OrderUploadPictureActivity uploads it. On a
 * fix with error code 0 and a non-empty address, it stores latitude, longitude, city, area code
 * and address on the activity. It then draws the address and current time onto the loaded bitmap
 * in dark red, saves it and passes the saved result to uploadPicture. A failed fix or an empty
 * address calls addWatermark with the same position, path and media instead; a null location does
 * nothing.
 */
package app.welrarel.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import app.android.util.AndroidUtils;
import app.android.util.AppHolder;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.OrderUploadPictureActivity;

public class LocationUploadListener implements AMapLocationListener {

    private final OrderUploadPictureActivity activity;
    private final int position;
    private final String imagePath;
    private final LocalMedia media;

    public LocationUploadListener(OrderUploadPictureActivity activity, int position, String imagePath, LocalMedia media) {
        this.activity = activity;
        this.position = position;
        this.imagePath = imagePath;
        this.media = media;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                String address = amapLocation.getAddress();
                if (address != null && !TextUtils.isEmpty(address)) {
                    Bitmap localBitmap = AppHolder.loadBitmap(imagePath);
                    // Coordinates are stored as text by joining with an empty string, so 31.23
                    // becomes "31.23".
                    activity.latitude = amapLocation.getLatitude() + "";
                    activity.longitude = amapLocation.getLongitude() + "";
                    activity.city = amapLocation.getCity();
                    activity.cityCode = amapLocation.getAdCode();
                    activity.address = address;
                    StringBuilder content = new StringBuilder();
                    if (!TextUtils.isEmpty(address)) {
                        // The watermark text is the address, a line break, then the current time
                        // in yyyy-MM-dd HH:mm:ss form.
                        String formatDate = AndroidUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        content.append(address).append("\n").append(formatDate);
                    }
                    Bitmap bitmap = AndroidUtils.addTextWatermark(localBitmap, content.toString(), activity.getResources().getColor(R.color.colorRedDark));
                    activity.uploadPicture(position, AppHolder.saveBitmap(bitmap), media);
                } else {
                    // Hands the photo back to the activity's addWatermark with the same arguments
                    // this listener was built with.
                    activity.addWatermark(this.position, this.imagePath, this.media);
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // The error code and message go to the log before the same fallback as an empty
                // address.
                activity.addWatermark(this.position, this.imagePath, this.media);
            }
        }
    }
}
