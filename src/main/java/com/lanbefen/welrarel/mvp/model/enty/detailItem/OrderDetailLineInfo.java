/*
 * Type with no fields and only an empty constructor, so its instances carry no data.
 */
package com.lanbefen.welrarel.mvp.model.enty.detailItem;

public class OrderDetailLineInfo {
    public OrderDetailLineInfo() {}
}
