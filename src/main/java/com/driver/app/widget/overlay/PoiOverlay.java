package com.driver.app.widget.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.lanbefen.welrarel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the places of a POI search on a Baidu map. A click on a marker reaches onPoiClick with the
 * index of its place in poiResult.
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
    public BaiduMap map;
    public PoiResult poiResult;
    public List<OverlayOptions> optionsList = new ArrayList<>();
    public List<Overlay> overlayList = new ArrayList<>();

    public PoiOverlay(BaiduMap map) {
        this.map = map;
    }

    public List<OverlayOptions> getOverlayOptions() {
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<>();
        for (PoiInfo poi : poiResult.getAllPoi()) {
            if (poi.getLocation() != null) {
                options.add(new MarkerOptions().position(poi.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka)));
            }
        }
        return options;
    }

    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (poiResult == null || poiResult.getAllPoi() == null || !overlayList.contains(marker)) {
            return false;
        }
        List<PoiInfo> pois = poiResult.getAllPoi();
        for (int i = 0; i < pois.size(); i++) {
            if (pois.get(i).getLocation() == marker.getPosition()) {
                return onPoiClick(i);
            }
        }
        return false;
    }
}
