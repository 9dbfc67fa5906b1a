package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanbefen.welrarel.R;

/**
 * Message dialog with a title, a message and up to two buttons. Set the builder's fields, then
 * show it. A button shows when it has a text (an empty one too) or a listener; pressing a button
 * dismisses the dialog and calls that button's listener.
 */
public class AlertDialog extends Dialog implements View.OnClickListener {

    public interface ConfirmDialogListener {
        void onConfirm(AlertDialog dialog, DialogButton button);
    }

    public final Builder builder;

    public AlertDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        bind(R.id.dialog_alert_titleTextView, builder.title, !TextUtils.isEmpty(builder.title), false);
        bind(R.id.dialog_alert_messageTextView, builder.message, !TextUtils.isEmpty(builder.message), false);
        bind(R.id.dialog_alert_negativeTextView, builder.negativeText, builder.negativeText != null || builder.negativeListener != null, true);
        bind(R.id.dialog_alert_positiveTextView, builder.positiveText, builder.positiveText != null || builder.positiveListener != null, true);
    }

    private void bind(int id, CharSequence text, boolean shown, boolean button) {
        TextView view = (TextView) findViewById(id);
        view.setText(text);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (button) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        boolean positive = v.getId() == R.id.dialog_alert_positiveTextView;
        DialogButton button = positive ? DialogButton.POSITIVE : DialogButton.NEGATIVE;
        ConfirmDialogListener listener = positive ? builder.positiveListener : builder.negativeListener;
        dismiss();
        if (listener != null) {
            listener.onConfirm(this, button);
        }
    }

    public static class Builder {
        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public ConfirmDialogListener positiveListener;
        public ConfirmDialogListener negativeListener;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
