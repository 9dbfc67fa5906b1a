// Stand-in for Baidu map's BaiduMap: keeps the overlays, status and location data the code sets
// and calls back the listeners it registers (loaded, status change, map and marker clicks).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final View view;
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private boolean loaded, myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) myLocationData = data;
    }

    public MapStatus getMapStatus() {
        return status.in(view);
    }

    public void setMapStatus(MapStatusUpdate update) {
        change(update.apply(status), 3);
    }

    public Projection getProjection() {
        return new Projection(getMapStatus());
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    void loaded() {
        if (!loaded && view.getWidth() > 0) {
            loaded = true;
            if (loadedCallback != null) loadedCallback.onMapLoaded();
        }
    }

    private void change(MapStatus next, int reason) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(getMapStatus());
            statusListener.onMapStatusChangeStart(getMapStatus(), reason);
        }
        status = next;
        if (statusListener != null) {
            statusListener.onMapStatusChange(getMapStatus());
            statusListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    /** A tap (under 10 px of travel) clicks the marker under it or else the map; a drag pans. */
    void touched(float x0, float y0, float x1, float y1) {
        Projection projection = getProjection();
        if (Math.hypot(x1 - x0, y1 - y0) < 10) {
            for (Overlay overlay : new ArrayList<>(overlays)) {
                if (overlay instanceof Marker && markerListener != null) {
                    Point p = projection.toScreenLocation(((Marker) overlay).getPosition());
                    if (Math.hypot(p.x - x1, p.y - y1) < 48 && markerListener.onMarkerClick((Marker) overlay)) return;
                }
            }
            if (clickListener != null) clickListener.onMapClick(projection.fromScreenLocation(new Point((int) x1, (int) y1)));
        } else {
            LatLng target = projection.fromScreenLocation(new Point((int) (view.getWidth() / 2 - x1 + x0), (int) (view.getHeight() / 2 - y1 + y0)));
            change(new MapStatus(target, status.zoom), 1);
        }
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
