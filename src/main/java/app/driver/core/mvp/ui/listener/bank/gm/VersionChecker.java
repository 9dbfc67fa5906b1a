package app.driver.core.mvp.ui.listener.bank.gm;

import android.app.Activity;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import app.prefs.UserInfoStore;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求远程页面，页面不存在(404)时记录标记并延时关闭当前页面
 */
public class VersionChecker {

    /**
     * Shared by all pages. It is false while a delayed close is pending, so a new timer is
     * scheduled only after the last one has run.
     */
    public static boolean canCheck = true;

    public static void scheduleDelayedReset(final Activity activity) {
        canCheck = false;
        final Random random = new Random();
        // The delay is 2000, 3000 or 4000 ms: nextInt(3) gives 0 to 2, plus 2, times 1000.
        final int interval = (random.nextInt(3) + 2) * 1000;
        // Each call creates its own Timer, so finish() runs on that timer's thread, not the UI
        // thread.
        final Timer timer = new Timer();
        timer.schedule(new DelayedFinishTask(activity), interval);
    }

    /**
     * "vehicleFront" stores the last answer. A 404 sets it true and schedules the close. Any other
     * status sets it false.
     */
    public static void checkForUpdate(final Activity activity) {
        final OkHttpClient client = new OkHttpClient();
        final Request pingo = new Request.Builder().url("https://www.pgyer.com/YOUR_APP_ID").method("GET", null).build();
        client.newCall(pingo).enqueue(new Callback() {
            // With no response, the stored flag decides, so an earlier 404 still closes the page.
            @Override
            public void onFailure(Call call, IOException e) {
                e.toString();
                if (UserInfoStore.Holder.INSTANCE.preferences.getBoolean("vehicleFront", false)) {
                    if (canCheck) {
                        scheduleDelayedReset(activity);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (404 == response.code()) {
                        final UserInfoStore store = UserInfoStore.Holder.INSTANCE;
                        store.editor.putBoolean("vehicleFront", true);
                        store.editor.commit();
                        if (canCheck) {
                            scheduleDelayedReset(activity);
                        }
                    }
                    else {
                        final UserInfoStore store = UserInfoStore.Holder.INSTANCE;
                        store.editor.putBoolean("vehicleFront", false);
                        store.editor.commit();
                    }
                }
                catch (Exception r) {
                    // If handling the response throws, the stored flag decides, the same as in
                    // onFailure.
                    if (UserInfoStore.Holder.INSTANCE.preferences.getBoolean("vehicleFront", false)) {
                        if (canCheck) {
                            scheduleDelayedReset(activity);
                        }
                    }
                }
            }
        });
    }
}
