package app.driver.core.mvp.ui.listener.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapSearchActivity;

/**
 * 地图点击回调
 */
public class MapSearchClickListener implements BaiduMap.OnMapClickListener {

    public final MapSearchActivity activity;

    public MapSearchClickListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping the map hides the result list. Taps on map POIs do nothing.
        activity.setResultsVisible(false);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }
}
