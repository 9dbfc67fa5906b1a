/*
 * Copies a location fix into the goods detail screen's goodsInfo and toasts location errors.
 */
package app.welrarel.listener;

import app.android.util.AndroidUtils;
import app.location.LocationCallback;
import com.baidu.location.BDLocation;
import com.lanbefen.welrarel.mvp.ui.activity.GoodsDetailActivity;

public class GoodsDetailLocationListener implements LocationCallback {

    private final GoodsDetailActivity activity;

    public GoodsDetailLocationListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(BDLocation info) {
        // With no goodsInfo yet, the fix is dropped. Coordinates become strings through + "", so a
        // latitude of 30.5 is stored as "30.5".
        if (activity.goodsInfo != null) {
            activity.goodsInfo.latitude = info.getLatitude() + "";
            activity.goodsInfo.longitude = info.getLongitude() + "";
            activity.goodsInfo.nowdress = info.getAddrStr();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // The error text is shown as given, and goodsInfo is left untouched.
        AndroidUtils.showToast(errorMessage);
    }
}
