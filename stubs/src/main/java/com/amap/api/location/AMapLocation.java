// Stand-in for AMap location's AMapLocation: a host fix, or an error code, with the address of the
// nearest place in the stand-in's table of places when the option asks for addresses (empty beyond it).
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

import stub.sdk.Places;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final Places place;

    AMapLocation(Location fix, int errorCode, String errorInfo, boolean needAddress) {
        super(fix);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.place = errorCode == 0 && needAddress ? Places.nearest(fix.getLatitude(), fix.getLongitude()) : null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 for a GPS fix, 5 for a network one. */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 5;
    }

    public String getAddress() {
        return place == null ? "" : place.address() + place.name + "附近";
    }

    public String getCountry() {
        return place == null ? "" : "中国";
    }

    public String getProvince() {
        return place == null ? "" : place.province;
    }

    public String getCity() {
        return place == null ? "" : place.city;
    }

    public String getCityCode() {
        return place == null ? "" : place.cityCode();
    }

    public String getDistrict() {
        return place == null ? "" : place.district;
    }

    public String getAdCode() {
        return place == null ? "" : place.adcode;
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }
}
