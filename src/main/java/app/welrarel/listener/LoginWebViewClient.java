/*
 * Keeps link navigation inside the login WebView: every URL the page opens is loaded into the same
 * view, and returning true tells WebView the load is handled.
 */
package app.welrarel.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;

public class LoginWebViewClient extends WebViewClient {

    private final LoginActivity activity;

    public LoginWebViewClient(LoginActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
