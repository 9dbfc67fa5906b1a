// Stand-in for Baidu search's PoiCitySearchOption (pages count from 0, 10 places a page).
package com.baidu.mapapi.search.poi;

public final class PoiCitySearchOption {
    String city, keyword;
    int pageNum, pageCapacity = 10;
    boolean cityLimit = true;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
