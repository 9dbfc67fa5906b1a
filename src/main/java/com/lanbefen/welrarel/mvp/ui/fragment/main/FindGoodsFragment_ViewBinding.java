/*
 * Binds FindGoodsFragment's drop-down menu from the inflated view and clears the field on unbind;
 * a second unbind throws because target is already null.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.widget.DropDownMenu;

public class FindGoodsFragment_ViewBinding implements Unbinder {
  public FindGoodsFragment target;

  public FindGoodsFragment_ViewBinding(FindGoodsFragment target, View source) {
    this.target = target;

    // Fails when the id is missing or the view found is not a DropDownMenu.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source,
        R.id.layout_goods_drop_down_menu_dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    FindGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
