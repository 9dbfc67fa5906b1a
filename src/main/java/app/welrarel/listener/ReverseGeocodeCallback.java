/*
 * Fills address details on LocationActivity from a reverse-geocoding result. A non-empty address
 * is joined with the semantic description into activity.address. City, area code, province and
 * district are filled only where still empty, and with reLocate true the new address is also shown
 * on the activity.
 */
package app.welrarel.listener;

import android.text.TextUtils;

import app.android.util.AndroidUtils;
import app.location.AddressResolver;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lanbefen.welrarel.mvp.ui.activity.LocationActivity;

public class ReverseGeocodeCallback implements AddressResolver.ReverseGeoCallback {

    private final LocationActivity activity;
    private final boolean reLocate;

    public ReverseGeocodeCallback(LocationActivity activity, boolean reLocate) {
        this.activity = activity;
        this.reLocate = reLocate;
    }

    @Override
    public void onResult(ReverseGeoCodeResult result) {
        String address = result.getAddress();
        String desc = result.getSematicDescription();
        // An empty address returns before anything changes, so the earlier address and city fields
        // stay.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        activity.address = address + desc;
        // Existing values win: a city already set, for example by an earlier result, is not
        // overwritten.
        if (TextUtils.isEmpty(activity.city)) {
            activity.city = result.getAddressDetail().city;
        }
        if (TextUtils.isEmpty(activity.cityCode)) {
            // The adcode is turned into text by joining it with an empty string.
            activity.cityCode = result.getAddressDetail().adcode + "";
        }
        if (TextUtils.isEmpty(activity.province)) {
            activity.province = result.getAddressDetail().province + "";
        }
        if(TextUtils.isEmpty(activity.district)){
            activity.district = result.getAddressDetail().district + "";
        }
        if (reLocate) {
            activity.showPlace(activity.address);
        }
        AndroidUtils.logLongInfo("逆地理编码地址", activity.address);
    }

    @Override
    public void onError(String error) {
        AndroidUtils.showToast(error);
    }
}
