// Stand-in for Baidu search's GeoCodeOption.
package com.baidu.mapapi.search.geocode;

public final class GeoCodeOption {
    String city, address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
