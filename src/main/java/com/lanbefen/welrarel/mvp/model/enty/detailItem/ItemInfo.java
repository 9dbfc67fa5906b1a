/*
 * Base type holding two int text-colour values, inherited by OrderDetailItemInfo.
 */
package com.lanbefen.welrarel.mvp.model.enty.detailItem;

public class ItemInfo {
    public int titleTextColor;
    public int contentTextColor;
}
