// Stand-in for Baidu map's Marker: keeps its position, info window and animation; a marker fixed
// to a screen point sits at whatever that point shows.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final MarkerOptions markerOptions;
    private InfoWindow infoWindow;
    private Animation animation;

    Marker(MarkerOptions options) {
        super(options);
        this.markerOptions = options;
        this.infoWindow = options.infoWindow;
    }

    public LatLng getPosition() {
        if (markerOptions.fixedScreenPosition != null && map != null) return map.getProjection().fromScreenLocation(markerOptions.fixedScreenPosition);
        return markerOptions.position;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void updateInfoWindowPosition(LatLng position) {
        if (infoWindow != null) infoWindow.position = position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation != null) animation.start(new Handler(Looper.getMainLooper()));
    }
}
