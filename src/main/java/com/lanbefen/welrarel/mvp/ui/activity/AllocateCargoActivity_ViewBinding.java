/*
 * Binds the single DropDownMenu field of AllocateCargoActivity on construction and clears it in
 * unbind(), which throws if called a second time.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.widget.DropDownMenu;

public class AllocateCargoActivity_ViewBinding implements Unbinder {
  public AllocateCargoActivity target;

  public AllocateCargoActivity_ViewBinding(AllocateCargoActivity target, View source) {
    this.target = target;

    // Fails if the layout lacks the menu id or the view is not a DropDownMenu.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.layout_goods_drop_down_menu_dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    AllocateCargoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
