package app.common.account;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.prefs.UserInfoStore;

/**
 * 账户会话与已打开页面：退出登录清除token并关闭所有页面
 */
public class AccountManager implements Application.ActivityLifecycleCallbacks {

    private static final AccountManager INSTANCE = new AccountManager();

    public final List<Activity> activities = new ArrayList<>();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void logout() {
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        store.editor.putString("driverId", "");
        store.editor.putString("token", "");
        store.editor.commit();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Activity activity : new ArrayList<>(activities)) {
                    activity.finish();
                }
            }
        });
    }

    public void finishActivity(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
