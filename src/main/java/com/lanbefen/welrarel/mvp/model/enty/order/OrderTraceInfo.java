/*
 * Pairs an operateAction string with a create_time string; OrderInfo keeps a list of these, which
 * is not parcelled.
 */
package com.lanbefen.welrarel.mvp.model.enty.order;

public class OrderTraceInfo {

    public String operateAction;
    public String create_time;

}
