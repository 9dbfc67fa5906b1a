/*
 * Handles the dialog on SplashActivity. Confirming calls SplashActivity.runInitThirdPartySdks and
 * then checkNetworkAndUpdate, in that order. Any result reported through onResult, agreed or not,
 * closes the activity.
 */
package app.welrarel.listener;

import app.common.DialogCallback;
import com.lanbefen.welrarel.mvp.ui.activity.SplashActivity;

/*
* @ClassName: SplashCallback
*/
public class SplashCallback implements DialogCallback {

    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        SplashActivity.runInitThirdPartySdks(this.activity);
        this.activity.checkNetworkAndUpdate();
    }

    @Override
    public void onResult(boolean isAgreed) {
        this.activity.finish();
    }
}
