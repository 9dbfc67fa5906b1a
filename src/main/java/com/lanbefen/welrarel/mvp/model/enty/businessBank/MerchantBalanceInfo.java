/*
 * One account type with its balance held as an int.
 */
package com.lanbefen.welrarel.mvp.model.enty.businessBank;

public class MerchantBalanceInfo {

    public String accountType;//账户类型
    public int totalAmount;//余额

}
