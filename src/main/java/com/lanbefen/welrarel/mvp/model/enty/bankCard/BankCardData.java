/*
 * Holds a list of bank card records alongside whatever BaseDataListInfo carries.
 */
package com.lanbefen.welrarel.mvp.model.enty.bankCard;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

public class BankCardData extends BaseDataListInfo {
    public List<BankCardInfo> records;

}
