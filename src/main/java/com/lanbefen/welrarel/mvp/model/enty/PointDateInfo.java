package com.lanbefen.welrarel.mvp.model.enty;

import com.baidu.mapapi.model.LatLng;

/**
 * 定位保存文件
 */
public class PointDateInfo {

    /**
     * 经纬度
     */
    public LatLng latLng;
    /**
     * gmt时间
     */
    public String gtm;
}
