// Stand-in for AMap 3D map's Marker: keeps its position (or the screen pixel it is pinned to),
// title and whether its info window shows.
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private String title;
    private int pixelX = -1, pixelY = -1;
    private boolean clickable = true, infoWindowShown;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixelX = pixelY = -1;
    }

    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
