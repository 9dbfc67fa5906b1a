package app.driver.core.mvp.ui.listener.map;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapSearchActivity;

import app.android.util.AndroidUtils;
import app.driver.core.widget.adapter.PoiAdapter;

/**
 * 搜索结果回调
 */
public class MapSearchPoiResultListener implements OnGetPoiSearchResultListener {

    public final MapSearchActivity activity;

    public MapSearchPoiResultListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null or not-found result clears the map and shows a toast. Any other error besides
        // NO_ERROR leaves the map and list as they were.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            activity.baiduMap.clear();
            AndroidUtils.showToast("未找到结果");
            return;
        }

        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            activity.setResultsVisible(true);

            activity.baiduMap.clear();
            // A new overlay for each result takes over marker clicks from the previous search's
            // overlay.
            final MapSearchActivity.PoiClickOverlay overlay = activity.new PoiClickOverlay(activity.baiduMap);
            activity.baiduMap.setOnMarkerClickListener(overlay);
            overlay.poiResult = poiResult;

            //将所有POI添加到地图
            if (overlay.map != null) {
                // Old overlays are removed and both lists rebuilt, so there is exactly one added
                // overlay per option.
                for (Overlay item : overlay.overlayList) {
                    item.remove();
                }
                overlay.optionsList.clear();
                overlay.overlayList.clear();
                if (overlay.getOverlayOptions() != null) {
                    overlay.optionsList.addAll(overlay.getOverlayOptions());
                }
                for (OverlayOptions options : overlay.optionsList) {
                    overlay.overlayList.add(overlay.map.addOverlay(options));
                }
            }

            //缩放地图以显示所有标记
            if (overlay.map != null && overlay.overlayList.size() > 0) {
                final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (Overlay item : overlay.overlayList) {
                    // Only markers widen the bounds. Other overlay types are skipped.
                    if (item instanceof Marker) {
                        boundsBuilder.include(((Marker) item).getPosition());
                    }
                }
                final MapStatus mapStatus = overlay.map.getMapStatus();
                if (mapStatus != null) {
                    // Subtracting 400 px leaves a margin around the markers. For example, a window
                    // 1080 px wide gives a fit width of 680.
                    final int width = mapStatus.winRound.right - overlay.map.getMapStatus().winRound.left - 400;
                    final int height = mapStatus.winRound.bottom - overlay.map.getMapStatus().winRound.top - 400;
                    overlay.map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(), width, height));
                }
            }

            // Item clicks index into this same list, so the adapter must be built from it.
            activity.poiInfoList = poiResult.getAllPoi();
            final PoiAdapter adapter = new PoiAdapter(activity, activity.poiInfoList);
            activity.mPoiList.setAdapter(adapter);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {

    }
}
