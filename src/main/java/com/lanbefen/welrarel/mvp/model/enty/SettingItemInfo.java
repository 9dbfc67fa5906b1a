/*
 * One settings row: a target class, an icon resource, a title, content text and its colour, a tip
 * flag, and an int type.
 */
package com.lanbefen.welrarel.mvp.model.enty;

/**
 * DESCRIPTION : 设置item<p></p>
 */
public class SettingItemInfo {

    public Class pClass;

    public int leftIconId;

    public String title;

    /**
     * 内容文字颜色
     */
    public int contentTextColorId;

    /**
     * 内容
     */
    public String subContent;

    public boolean isShowTip;

    public int type;
}
