package app.driver.module.state;

import android.content.Context;

import app.android.util.AndroidUtils;

/**
 * 认证未通过或已停用
 */
public class PendingState implements StateHolder.State {
    @Override
    public boolean check(Context context) {
        AndroidUtils.showToast("资料不完整，您还无法接单......");
        return false;
    }
}
