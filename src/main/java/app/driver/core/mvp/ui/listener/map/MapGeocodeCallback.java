package app.driver.core.mvp.ui.listener.map;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapActivity;

import app.android.util.AndroidUtils;
import app.location.AddressResolver;

/**
 * 地图逆编码回调
 */
public class MapGeocodeCallback implements AddressResolver.ReverseGeoCallback {

    public final MapActivity activity;

    public MapGeocodeCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ReverseGeoCodeResult result) {
        final String mAddress = result.getAddress();
        final String mDescription = result.getSematicDescription();

        // Skipped only when both the address and the semantic description are empty. Either one
        // alone is enough to show the window.
        if (TextUtils.isEmpty(mAddress) && TextUtils.isEmpty(mDescription)) return;

        final LatLng location = result.getLocation();
        // The address is followed directly by the semantic description, with no separator.
        final String address = result.getAddress() + result.getSematicDescription();
        activity.address = address;
        MapActivity.showInfoWindow(activity, location);
    }

    @Override
    public void onError(String message) {
        // The address keeps its previous value on error.
        AndroidUtils.showToast(message);
    }
}
