package app.driver.core.mvp.ui.listener.map;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapLocationActivity;

import app.android.util.AndroidUtils;
import app.location.AddressResolver;
import app.util.StringUtils;

/**
 * 地理编码用于获取地址信息
 */
public class MapLocationGeocodeCallback implements AddressResolver.ReverseGeoCallback {

    public final MapLocationActivity activity;

    public MapLocationGeocodeCallback(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ReverseGeoCodeResult result) {
        final String mAddress = result.getAddress();
        final String mDescription = result.getSematicDescription();

        // Skipped only when both the address and the semantic description are empty.
        if (TextUtils.isEmpty(mAddress) && TextUtils.isEmpty(mDescription)) return;

        final LatLng location = result.getLocation();
        final String address = result.getAddress() + result.getSematicDescription();
        activity.address = address;
        // Coordinates and the adcode are stored as text, built by appending to empty builders.
        activity.latitude = StringUtils.concat(new StringBuilder(), result.getLocation().latitude, "");
        activity.longitude = StringUtils.concat(new StringBuilder(), result.getLocation().longitude, "");
        // city and cityCode come from the address detail of the same result.
        activity.city = result.getAddressDetail().city;
        activity.cityCode = StringUtils.concat(new StringBuilder(), result.getAddressDetail().adcode, "");
        MapLocationActivity.showLocation(activity, location);
    }

    @Override
    public void onError(String message) {
        // Errors show only a toast, and every stored field keeps its previous value.
        AndroidUtils.showToast(message);
    }
}
