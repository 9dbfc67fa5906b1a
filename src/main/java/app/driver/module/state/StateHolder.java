package app.driver.module.state;

import android.content.Context;

/**
 * 抢单资格：AuthStatusView.setAuthStatus 按认证结果设置当前状态
 */
public class StateHolder {
    public static class Holder {
        public static final StateHolder INSTANCE = new StateHolder();
    }

    public State state = new PendingState();

    public interface State {
        // 可以抢单时返回true
        boolean check(Context context);
    }
}
