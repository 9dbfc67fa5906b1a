/*
 * Holds one latitude/longitude pair as doubles; the two-argument constructor sets both through the
 * setters.
 */
package com.lanbefen.welrarel.mvp.model.enty;

/**
 * 经纬度
 */
public class GpsBean {

    public GpsBean() {
    }

    public GpsBean(double lat, double lon) {
        setWgLat(lat);
        setWgLon(lon);
    }

    public double wgLat;
    public double wgLon;

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }

    @Override
    public String toString() {
        // Prints latitude, then longitude, joined by a comma; for example, (30.5, 114.3) gives
        // "30.5,114.3".
        return wgLat + "," + wgLon;
    }
}
