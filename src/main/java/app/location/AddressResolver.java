/*
 * Wraps one GeoCoder that reports its replies back to this object. reverseGeocode stores the
 * caller's callback and sends a coordinate query, and the listener methods below pass either a
 * result or an error message to the stored callbacks. destroy releases the coder when one exists.
 */
package app.location;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import static app.android.util.AndroidUtils.logLongInfo;

/**
 * 地址解析
 */
public class AddressResolver implements OnGetGeoCoderResultListener {
    /**
     * Each reverseGeocode call overwrites this, so if two requests overlap, both replies reach the
     * latest callback.
     */
    public ReverseGeoCallback mReverseCallback;
    /**
     * Only assigned from outside. While it is null, forward geocode replies are ignored entirely,
     * and even errors are not logged.
     */
    public ResultCallback mCallback;
    public GeoCoder mCoder;

    public AddressResolver() {
        mCoder = GeoCoder.newInstance();
        // Registering this object before any query routes both kinds of reply to the two methods
        // below.
        mCoder.setOnGetGeoCodeResultListener(this);
    }

    public void reverseGeocode(LatLng location, ReverseGeoCallback callback) {
        mReverseCallback = callback;
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(location)
                .newVersion(1)
                .radius(200);
        mCoder.reverseGeoCode(option);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (mCallback != null) {
            // A missing result or missing location is logged and dropped, so the callback runs
            // only with a non-null location and NO_ERROR.
            if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                logLongInfo("", "没有检索到结果");
                return;
            }

            if (geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                logLongInfo("", "没有检索到结果");
            } else {
                mCallback.onResult(geoCodeResult.getLocation());
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (mReverseCallback != null) {
            // A null result is handled the same way as an error, so each reply produces exactly
            // one onError or onResult while a callback is set.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                mReverseCallback.onError("抱歉，未找到结果");
            } else {
                mReverseCallback.onResult(reverseGeoCodeResult);
            }
        }
    }

    /**
     * The null check keeps a repeated call from failing if the coder field was cleared.
     */
    public void destroy() {
        if (mCoder != null) {
            mCoder.destroy();
        }
    }

    public interface ReverseGeoCallback {
        void onResult(ReverseGeoCodeResult reverseGeoCodeResult);

        void onError(String message);
    }

    public interface ResultCallback {
        void onResult(LatLng location);
    }
}
