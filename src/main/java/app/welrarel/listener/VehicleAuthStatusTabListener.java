/*
 * Passes the checked tab's value through GsonUtil.normalize and stores it as the carrier status in
 * UserInfoStore.
 */
package app.welrarel.listener;

import app.prefs.UserInfoStore;
import app.common.util.GsonUtil;
import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

public class VehicleAuthStatusTabListener implements TabSwitchView.TabSwitchListener {

    private final SecuritySettingsActivity activity;

    public VehicleAuthStatusTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChecked(int index, String text, String value) {
        // Only value is read; index and text are ignored, and the activity's views are not
        // touched.
        String carrierStatus = GsonUtil.
                normalize(value);

        UserInfoStore.Holder.INSTANCE.
                setCarrierStatus(carrierStatus);

    }
}
