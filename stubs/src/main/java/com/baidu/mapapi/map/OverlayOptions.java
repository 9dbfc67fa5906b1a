// Stand-in for Baidu map's OverlayOptions: what BaiduMap.addOverlay turns into an overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    Overlay create() {
        return new Overlay(this);
    }
}
