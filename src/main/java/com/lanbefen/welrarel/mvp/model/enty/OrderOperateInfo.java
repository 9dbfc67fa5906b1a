/*
 * Bundles an order with an operation name string and an OrderOperate object so they travel
 * together.
 */
package com.lanbefen.welrarel.mvp.model.enty;

import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.order.operate.OrderOperate;

/**
 * Description : 订单操作<p> <br>
 */
public class OrderOperateInfo {
    public OrderOperate iOrderOperate;

    public String operate;

    public OrderInfo orderInfo;

}
