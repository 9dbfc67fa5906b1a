package app.welrarel.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneOldActivity;

/*
* @ClassName: ChangePhoneWebViewClient2
*/
public class ChangePhoneWebViewClient2 extends WebViewClient {

    /**
     * Holds the old-phone screen; navigation itself only uses the view.
     */
    public final ChangePhoneOldActivity activity;

    public ChangePhoneWebViewClient2(ChangePhoneOldActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads each link in this same WebView, and returning true stops the system from handling the
     * URL.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
