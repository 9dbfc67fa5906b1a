/*
 * Keeps link navigation inside the WebView: each URL the page tries to open is loaded into the
 * same view, and returning true tells WebView the host has handled it.
 */
package app.welrarel.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneOldActivity;

/*
* @ClassName: ChangePhoneOldWebViewClient
*/
public class ChangePhoneOldWebViewClient extends WebViewClient {

    public final ChangePhoneOldActivity activity;

    public ChangePhoneOldWebViewClient(ChangePhoneOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
