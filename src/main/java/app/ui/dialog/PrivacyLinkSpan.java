/*
 * Clickable span for the agreement dialog's privacy-policy title. A click opens WebViewActivity on
 * the policy page under the configured base URL, and the link is drawn in the app's primary blue.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanbefen.welrarel.R;
import app.net.RetrofitManager;
import com.fgs.common.WebViewActivity;

public class PrivacyLinkSpan extends ClickableSpan {

    public final AgreementDialog dialog;

    public PrivacyLinkSpan(AgreementDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        Context context = dialog.getContext();
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The page URL is the Retrofit base URL plus a fixed path, so it follows whichever server
        // the config points at.
        bundle.putString("url", RetrofitManager.getInstance().config.baseUrl + "smc/systemcause/cause?terminal=android&type=CustomerRegisterPatch");
        bundle.putString("title", "隐私政策");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super keeps ClickableSpan's default link styling, such as the underline; only the color
        // is replaced.
        super.updateDrawState(ds);
        ds.setColor(dialog.getContext().getResources().getColor(R.color.colorBluePrimary));
    }
}
