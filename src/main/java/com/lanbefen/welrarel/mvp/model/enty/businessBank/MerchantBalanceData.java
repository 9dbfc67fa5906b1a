/*
 * Wraps the list of per-account balances; the list may be null.
 */
package com.lanbefen.welrarel.mvp.model.enty.businessBank;

import java.util.List;

public class MerchantBalanceData {

    public List<MerchantBalanceInfo> BalanceList;
}
