/*
 * Adds a public list of OrderInfo records to the BaseDataListInfo base type.
 */
package com.lanbefen.welrarel.mvp.model.enty.order;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

public class OrderData extends BaseDataListInfo {
    public List<OrderInfo> records;
}
