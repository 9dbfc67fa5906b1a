/*
 * Click handler for one tab of a DropDownMenu. It walks the tab row two children at a time. If the
 * clicked tab's panel is already open, it closes the menu; otherwise the tab becomes current and
 * shows its panel at index i / 2. Every other tab is reset to the normal colour and arrow, and its
 * panel is hidden. For example, the third tab sits at child 4, so it shows panel 2.
 */
package app.ui.dialog2;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.widget.DropDownMenu;

public class DropDownTabClickListener implements View.OnClickListener {

    public final DropDownMenu menu;
    public final TextView     tabView;

    public DropDownTabClickListener(DropDownMenu menu, TextView tabView) {
        this.menu = menu;
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        // tabs sit at even child positions, separated by divider views
        for (int i = 0; i < menu.tabLayout.getChildCount(); i = i + 2) {
            if (tabView == menu.tabLayout.getChildAt(i)) {
                // Clicking the tab whose panel is open acts as a toggle and closes the menu.
                if (menu.currentTabPosition == i) {
                    menu.closeMenu();
                } else {
                    // -1 means no panel is open. Only then are the menu and mask shown with their
                    // enter animations; switching between tabs just swaps panels.
                    if (menu.currentTabPosition == -1) {
                        menu.menuLayout.setVisibility(View.VISIBLE);
                        menu.menuLayout.setAnimation(AnimationUtils.loadAnimation(menu.getContext(), R.anim.ddm_menu_in));
                        menu.maskView.setVisibility(View.VISIBLE);
                        menu.maskView.setAnimation(AnimationUtils.loadAnimation(menu.getContext(), R.anim.ddm_mask_in));
                        menu.menuLayout.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    } else {
                        menu.menuLayout.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    }
                    // currentTabPosition holds the tab's child index, which is even, not the panel
                    // index.
                    menu.currentTabPosition = i;
                    ((TextView) menu.tabLayout.getChildAt(i)).setTextColor(menu.selectedColor);
                    ((TextView) menu.tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, menu.selectedDrawable, null);
                }
            } else {
                ((TextView) menu.tabLayout.getChildAt(i)).setTextColor(menu.normalColor);
                ((TextView) menu.tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, menu.normalDrawable, null);
                // Hiding the other panels here is what removes the previously open one when
                // switching tabs.
                menu.menuLayout.getChildAt(i / 2).setVisibility(View.GONE);
            }
        }
    }
}
