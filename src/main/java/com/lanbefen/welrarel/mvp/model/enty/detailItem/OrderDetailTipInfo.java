/*
 * Holds a single tip string and nothing else.
 */
package com.lanbefen.welrarel.mvp.model.enty.detailItem;

public class OrderDetailTipInfo {
    public String tip;
}
