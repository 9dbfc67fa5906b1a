/*
 * Holds fund detail records alongside whatever BaseDataListInfo carries.
 */
package com.lanbefen.welrarel.mvp.model.enty.capital;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

/**
 * @des 资金明细
 */
public class CapitalDetailData extends BaseDataListInfo {

    public List<CapitalDetailInfo> records;
}
