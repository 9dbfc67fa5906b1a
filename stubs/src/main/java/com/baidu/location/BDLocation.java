// Stand-in for Baidu location's BDLocation: a host fix, with the address of the nearest place in
// the stand-in's table of places when the option asks for addresses (null beyond it).
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import stub.sdk.Places;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final Location fix;
    private final Places place;
    private final boolean describe;

    BDLocation(Location fix, LocationClientOption option) {
        this.fix = fix;
        this.place = option.needAddress ? Places.nearest(fix.getLatitude(), fix.getLongitude()) : null;
        this.describe = option.needLocationDescribe;
    }

    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public double getLatitude() {
        return fix.getLatitude();
    }

    public double getLongitude() {
        return fix.getLongitude();
    }

    public float getRadius() {
        return fix.getAccuracy();
    }

    public float getDirection() {
        return fix.getBearing();
    }

    public String getAddrStr() {
        return place == null ? null : place.address();
    }

    public String getLocationDescribe() {
        return place == null || !describe ? null : "在" + place.name + "附近";
    }

    public String getProvince() {
        return place == null ? null : place.province;
    }

    public String getCity() {
        return place == null ? null : place.city;
    }

    public String getAdCode() {
        return place == null ? null : place.adcode;
    }

    public String getCityCode() {
        return place == null ? null : place.cityCode();
    }

    public Address getAddress() {
        return new Address(getCity());
    }

    @Override
    public String toString() {
        return "BDLocation{" + getLocType() + ", " + getLatitude() + "," + getLongitude() + ", " + getAddrStr() + "}";
    }
}
