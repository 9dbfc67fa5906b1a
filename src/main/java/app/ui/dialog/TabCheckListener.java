/*
 * Forwards a radio tab change to the TabSwitchView's tabListener, passing the checked button's
 * position, title and mapped value.
 */
package app.ui.dialog;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fgs.common.widget.TabSwitchView;

public class TabCheckListener implements RadioGroup.OnCheckedChangeListener{

    public final TabSwitchView tabView;

    public TabCheckListener(TabSwitchView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (tabView.tabListener != null) {
            // Both maps are keyed by button text, so tabs that share a title also share one value
            // and position.
            String title = ((RadioButton) group.findViewById(checkedId)).getText().toString();
            String value = tabView.valueMap.get(title);
            Integer position = tabView.positionMap.get(title);
            tabView.tabListener.onTabChecked(position, title, value);
        }
    }
}
