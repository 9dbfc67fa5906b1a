// Stand-in for AMap search's RegeocodeAddress: empty strings where the point is beyond every place,
// as the service answers for such a point.
package com.amap.api.services.geocoder;

import stub.sdk.Places;

public class RegeocodeAddress {
    private final Places place;

    RegeocodeAddress(Places place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place == null ? "" : place.address() + place.name;
    }

    public String getDistrict() {
        return place == null ? "" : place.district;
    }

    public String getCity() {
        return place == null ? "" : place.city;
    }

    public String getAdCode() {
        return place == null ? "" : place.adcode;
    }
}
