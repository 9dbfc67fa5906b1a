/*
 * Keeps link navigation inside the WebView this client is set on.
 */
package app.welrarel.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneNewActivity;

public class ChangePhoneNewWebViewClient extends WebViewClient {

    private final ChangePhoneNewActivity activity;

    public ChangePhoneNewWebViewClient(ChangePhoneNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView this client handled the URL, since loadUrl above has
        // already started loading it.
        return true;
    }
}
