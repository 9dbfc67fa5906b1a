/*
 * Extends OrderInfo with withdrawal fields: split merchant and amount, account details, status
 * strings and an int withdrawstatus. Amounts are kept as strings.
 */
package com.lanbefen.welrarel.mvp.model.enty.withdraw;

import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

public class WithdrawInfo extends OrderInfo {

    public String split_merchantid;//收款方商户ID
    public String split_amount;//分账金额
    public int withdrawstatus;
    public String status;
    public String account_name;
    public String account;
    public String amount;
    public String shared_order_no;//分账订单号
    public String order_no;  //托管订单号
}
