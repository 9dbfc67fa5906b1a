package app.driver.module.state;

import android.content.Context;

/**
 * 司机和车辆均已认证且正常
 */
public class ApprovedState implements StateHolder.State {
    @Override
    public boolean check(Context context) {
        return true;
    }
}
