/*
 * Detail row with a title, content, an int type and an icon id, plus the inherited colours.
 */
package com.lanbefen.welrarel.mvp.model.enty.detailItem;

public class OrderDetailItemInfo extends ItemInfo{
    public String title;
    public String content;
    public int type;
    public int iconId;
    public OrderDetailItemInfo(){}
}
