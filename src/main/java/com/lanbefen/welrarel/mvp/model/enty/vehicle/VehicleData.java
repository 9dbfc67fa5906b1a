/*
 * Holds a list of VehicleInfo records on top of BaseDataListInfo's fields.
 */
package com.lanbefen.welrarel.mvp.model.enty.vehicle;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

public class VehicleData extends BaseDataListInfo {

    public List<VehicleInfo> records;
}
