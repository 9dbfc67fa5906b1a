// Stand-in for AMap 3D map's MyLocationStyle.
package com.amap.api.maps.model;

public class MyLocationStyle {
    long interval;
    int myLocationType;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
