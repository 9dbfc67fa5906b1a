/*
 * Turns Baidu location events into LocationCallback calls and log lines. Diagnostic events are
 * mapped from their location type and diagnostic code to a message, and that message always goes
 * to onError, even when it reports a network fix with a tip. Received locations are sorted by
 * type. Error types send a message to onError, and other types reach onLocation only when both
 * coordinates are nonzero and not Double.MIN_VALUE.
 */
package app.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import static app.android.util.AndroidUtils.logLongInfo;

public class LocationListener extends BDAbstractLocationListener {
    /**
     * The owner sets this after construction. While it is null, events are only logged.
     */
    public LocationCallback callback;

    @Override
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
        super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);

        // p is compared with diagnosticType for offline failures, so code 3 yields the
        // network-check message.
        int p = 3;
        // This is the default, kept only when no branch overrides it, for example
        // TypeCriteriaException with code 4 or 9.
        String ret = "定位失败，无法获取任何有效定位依据";
        if (locType == BDLocation.TypeNetWorkLocation) {
            if (diagnosticType == 1) {
                ret = "网络定位成功，没有开启GPS，建议打开GPS会更好";
            } else if (diagnosticType == 2) {
                ret = "网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好";
            } else {
                ret = "定位失败";
            }
        } else if (locType == BDLocation.TypeOffLineLocationFail) {
            if (diagnosticType == p) {
                ret = "定位失败，请您检查您的网络状态";
            } else {
                ret = "定位失败";
            }
        } else if (locType == BDLocation.TypeCriteriaException) {
            // 诊断类型 4 和 9 保留默认提示
            if (diagnosticType == 5) {
                ret = "定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位";
            } else if (diagnosticType == 6) {
                ret = "定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试";
            } else if (diagnosticType == 7) {
                ret = "定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试";
            } else if (diagnosticType != 4 && diagnosticType != 9) {
                ret = "定位失败";
            }
        } else if (locType == BDLocation.TypeServerError && diagnosticType == 8) {
            ret = "定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限";
        } else {
            ret = "定位失败";
        }

        logLongInfo("", ret);
        if (callback != null) {
            callback.onError(ret);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        logLongInfo("", "定位结束");

        // A null fix ends here with an error, before any type checks.
        if (bdLocation == null) {
            if (callback != null) {
                callback.onError("未获取到位置信息");
            }
            return;
        }

        String ret;
        // Server errors are logged here and the callback is told.
        if (bdLocation.getLocType() == BDLocation.TypeServerError) {
            ret = "TypeServerError";
            if (callback != null) {
                callback.onError("服务端网络定位失败");
            }
            logLongInfo("", ret);
        } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
            ret = "网络不同导致定位失败，请检查网络是否通畅";
            if (callback != null) {
                callback.onError(ret);
            }
            logLongInfo("", ret);
        } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
            ret = "无法获取定位，导致定位失败，请检查手机定位是否开启，或是处于飞行模式";
            if (callback != null) {
                callback.onError(ret);
            }
            logLongInfo("", ret);
        } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
            ret = "服务端网络定位失败";
            if (callback != null) {
                callback.onError(ret);
            }
            logLongInfo("", ret);
        } else {
            logLongInfo("latitude", bdLocation.getLatitude() + "");
            logLongInfo("longitude", bdLocation.getLongitude() + "");

            // A coordinate of exactly 0 or Double.MIN_VALUE counts as no fix. For example,
            // latitude 0 with any longitude sends the failure message and returns before the
            // address fields are logged.
            if (bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE
                    || bdLocation.getLatitude() == 0 || bdLocation.getLongitude() == 0) {
                if (callback != null) {
                    callback.onError("定位失败");
                }
                return;
            } else {
                if (callback != null) {
                    callback.onLocation(bdLocation);
                }
            }

            // Reached only after onLocation was called, so the address details are logged after
            // the callback has run.
            logLongInfo("address", bdLocation.getAddrStr() + "");
            logLongInfo("addressDescribe", bdLocation.getLocationDescribe());
            logLongInfo("cityCode", bdLocation.getAdCode() + "");
            logLongInfo("city", bdLocation.getCity() + "");
            ret = "定位成功";
            logLongInfo("", ret);
        }
    }
}
