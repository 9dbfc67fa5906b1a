/*
 * Shows a non-cancelable two-button permission prompt whose body is the content field. Agree
 * dismisses and calls the callback's onConfirm; refuse dismisses and calls onResult(false); with a
 * null callback either button only dismisses.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.common.base.BaseDialog;
import com.lanbefen.welrarel.R;
import app.common.DialogCallback;

public class PermissionDialog extends BaseDialog {

    public final DialogCallback callback;
    public TextView contentTextView;
    public TextView refusedTextView;
    public TextView agreeTextView;
    /**
     * Read once in onCreate, so it must be set before the dialog is first shown; later changes do
     * not reach the text view.
     */
    public String content;

    public PermissionDialog(Context context, DialogCallback callback) {
        super(context, R.style.style_select_dialog);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        //初始化View
        setContentView(R.layout.dialog_permission);
        // Back presses and outside taps are disabled, so the user must pick one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentTextView = (TextView) findViewById(R.id.dialog_permission_contentTextView);
        refusedTextView = (TextView) findViewById(R.id.dialog_permission_refusedTextView);
        agreeTextView = (TextView) findViewById(R.id.dialog_permission_agreeTextView);
        //操作View
        contentTextView.setText(content);
        agreeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the dialog is already closing when
                // onConfirm runs.
                PermissionDialog.this.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        refusedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionDialog.this.dismiss();
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }
}
