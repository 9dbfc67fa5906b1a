/*
 * Name/value pair used as a selectable item: the list shows name and reports value as the choice.
 */
package com.lanbefen.welrarel.mvp.model.enty;

import app.model.SelectItem;

/**
 * Description : 附加方式信息<p> <br>
 */
public class AttachedMethodInfo implements SelectItem {

    public String name;
    public String value;

    @Override
    public String getSelectItemText() {
        return name;
    }

    @Override
    public String getSelectItemTextValue() {
        return value;
    }
}
