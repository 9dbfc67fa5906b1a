/*
 * Click handler for an AuthView. While the view's clickable flag is set, it forwards the click to
 * its picture listener, if one exists. Otherwise it shows a toast saying the approved information
 * can no longer be changed and customer service must be contacted.
 */
package app.ui.dialog2;

import android.view.View;

import app.android.util.AndroidUtils;
import com.lanbefen.welrarel.widget.AuthView;

public class AuthViewClickListener implements View.OnClickListener {

    public final AuthView authView;

    public AuthViewClickListener(AuthView authView) {
        this.authView = authView;
    }

    @Override
    public void onClick(View v) {
        if (authView.clickable) {
            if (authView.pictureClickListener != null) {
                authView.pictureClickListener.onClick(v);
            }
        } else {
            AndroidUtils.showToast("审核已通过，您不可以更改信息，若需要更改，请联系客服！");
        }
    }
}
