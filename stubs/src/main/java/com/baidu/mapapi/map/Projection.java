// Stand-in for Baidu map's Projection: screen pixels to coordinates at the map's centre and zoom
// (256 px spans 360 degrees at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final double degreesPerPixel;

    Projection(MapStatus status) {
        this.status = status;
        this.degreesPerPixel = 360 / (256 * Math.pow(2, status.zoom));
    }

    public Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round(status.winRound.right / 2.0 + (point.longitude - status.target.longitude) / degreesPerPixel),
                (int) Math.round(status.winRound.bottom / 2.0 - (point.latitude - status.target.latitude) / degreesPerPixel));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(status.target.latitude - (point.y - status.winRound.bottom / 2.0) * degreesPerPixel,
                status.target.longitude + (point.x - status.winRound.right / 2.0) * degreesPerPixel);
    }
}
