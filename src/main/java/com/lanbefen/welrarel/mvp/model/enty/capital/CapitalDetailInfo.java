/*
 * A fund movement entry that inherits every OrderInfo field and adds its own amounts and times.
 * The amounts here are Strings, so any sum needs parsing first.
 */
package com.lanbefen.welrarel.mvp.model.enty.capital;

import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

public class CapitalDetailInfo extends OrderInfo {

    public String create_time;
    public String customerno;
    public String expenditure;
    public String fcno;
    public String income;
    public String money;
    public String recelveprice;
    public String recelvetime;
    public String texttype;
    public String type;
    public String blockstatetext;//冻结状态
}
