/*
 * Subclass of BaseDataListInfo whose records list holds ConsultInfo entries.
 */
package com.lanbefen.welrarel.mvp.model.enty.consult;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

public class ConsultData extends BaseDataListInfo {
    public List<ConsultInfo> records;
}
