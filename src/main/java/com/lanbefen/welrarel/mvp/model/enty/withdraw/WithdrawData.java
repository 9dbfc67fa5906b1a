/*
 * Holds a list of WithdrawInfo records on top of BaseDataListInfo's fields.
 */
package com.lanbefen.welrarel.mvp.model.enty.withdraw;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

public class WithdrawData  extends BaseDataListInfo {

    public List<WithdrawInfo> records;
}
