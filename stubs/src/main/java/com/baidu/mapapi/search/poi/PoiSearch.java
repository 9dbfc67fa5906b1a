// Stand-in for Baidu search's PoiSearch: the page of table places in the city whose name or
// address holds the keyword, or RESULT_NOT_FOUND; results arrive on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

import stub.sdk.Places;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<Places> found = Places.find(option.cityLimit ? option.city : null, option.keyword);
        final PoiResult result = new PoiResult();
        result.pois = new ArrayList<>();
        for (int i = option.pageNum * option.pageCapacity; i < found.size() && result.pois.size() < option.pageCapacity; i++) {
            Places place = found.get(i);
            PoiInfo info = new PoiInfo();
            info.name = place.name;
            info.address = place.address();
            info.province = place.province;
            info.city = place.city;
            info.area = place.district;
            info.location = new LatLng(place.lat, place.lng);
            result.pois.add(info);
        }
        if (result.pois.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            result.pois = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
