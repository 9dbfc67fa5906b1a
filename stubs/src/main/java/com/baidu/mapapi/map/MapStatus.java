// Stand-in for Baidu map's MapStatus: centre, zoom and the window it is shown in.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final WinRound winRound = new WinRound();

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus in(View view) {
        MapStatus shown = new MapStatus(target, zoom);
        shown.winRound.right = view.getWidth();
        shown.winRound.bottom = view.getHeight();
        return shown;
    }

    public static final class WinRound {
        public int left, right, top, bottom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
