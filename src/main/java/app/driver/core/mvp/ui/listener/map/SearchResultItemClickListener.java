package app.driver.core.mvp.ui.listener.map;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapSearchActivity;

/**
 * 地图搜索结果列表点击回调
 */
public class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    public final MapSearchActivity activity;

    public SearchResultItemClickListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes poiInfoList directly. This matches only because the adapter was built
        // from that list.
        final PoiInfo poiInfo = activity.poiInfoList.get(position);
        // A POI with no coordinates cannot be placed, so the click is ignored.
        if (poiInfo.getLocation() == null) return;

        activity.baiduMap.clear();
        activity.setResultsVisible(false);

        // Stored here so the search button later returns the same text the popup shows.
        activity.selectedAddress = poiInfo.getName() + poiInfo.getAddress();

        //Initialize infoWindow
        final InfoWindow window = new InfoWindow(activity.popupButton, poiInfo.getLocation(), -50);
        activity.popupButton.setText(activity.selectedAddress);

        //Draw marker on map view
        final MarkerOptions options = new MarkerOptions()
                .position(poiInfo.getLocation())
                .infoWindow(window)
                .icon(activity.markerIcon);

        activity.baiduMap.addOverlay(options);

        final MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 centres closely on the chosen place.
        builder.target(poiInfo.getLocation()).zoom(18.0f);
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
