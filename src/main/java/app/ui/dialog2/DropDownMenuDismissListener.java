/*
 * Click handler that closes the DropDownMenu it was built with, whatever view was clicked.
 */
package app.ui.dialog2;

import android.view.View;

import com.lanbefen.welrarel.widget.DropDownMenu;

public class DropDownMenuDismissListener implements View.OnClickListener {

    public final DropDownMenu menu;

    public DropDownMenuDismissListener(DropDownMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.closeMenu();
    }
}
