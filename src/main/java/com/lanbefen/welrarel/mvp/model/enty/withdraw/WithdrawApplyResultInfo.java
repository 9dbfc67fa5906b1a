/*
 * Holds a single public OrderNo string and no other state.
 */
package com.lanbefen.welrarel.mvp.model.enty.withdraw;

public class WithdrawApplyResultInfo {


    public String OrderNo;
}
