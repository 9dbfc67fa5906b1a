/*
 * Wraps a list of saved route records together with the BaseDataListInfo fields.
 */
package com.lanbefen.welrarel.mvp.model.enty.commonRoute;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

/**
 * @des 常用路线额返回对象
 */
public class CommonRouteData extends BaseDataListInfo {
        public List<CommonRouteInfo> records;
}
