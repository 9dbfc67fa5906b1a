// Stand-in for Baidu map's BitmapDescriptor: the resource a marker icon comes from.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public void recycle() {
        resourceId = 0;
    }
}
