package app.common.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's own dialogs, built with a dialog theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
