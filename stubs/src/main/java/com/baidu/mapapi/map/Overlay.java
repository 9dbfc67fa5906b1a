// Stand-in for Baidu map's Overlay: one thing put on a BaiduMap, keeping the options it came from.
package com.baidu.mapapi.map;

public class Overlay {
    final OverlayOptions options;
    BaiduMap map;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    public void remove() {
        if (map != null) map.overlays.remove(this);
    }
}
