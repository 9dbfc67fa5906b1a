/*
 * List wrapper extending BaseDataListInfo with GoodsInfo entries in records.
 */
package com.lanbefen.welrarel.mvp.model.enty.goods;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

public class GoodsDataList extends BaseDataListInfo {
    public List<GoodsInfo> records;
}
