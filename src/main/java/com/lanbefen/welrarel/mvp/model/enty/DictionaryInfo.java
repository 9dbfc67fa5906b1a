/*
 * Dictionary entry offered as a selectable item. The list shows name and reports num, not id, as
 * the chosen value. The other fields are record metadata carried along with it.
 */
package com.lanbefen.welrarel.mvp.model.enty;

import app.model.SelectItem;

/**
 * 数字字典支持
 */
public class DictionaryInfo implements SelectItem {

    public String createBy;
    public String createTime;
    public String id;
    public String modifyBy;
    public String modifyTime;
    /**
     * 显示名称
     */
    public String name;
    /**
     * 编号
     */
    public String num;
    public String pid;

    public String tips;


    @Override
    public String getSelectItemText() {
        return name;
    }

    @Override
    public String getSelectItemTextValue() {
        return num;
    }

    @Override
    public String toString() {
        // The output is labelled "Type" and prints all nine fields, with unset ones shown as null.
        return "Type{" +
                "createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id='" + id + '\'' +
                ", modifyBy='" + modifyBy + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", name='" + name + '\'' +
                ", num='" + num + '\'' +
                ", pid='" + pid + '\'' +
                ", tips='" + tips + '\'' +
                '}';
    }
}
