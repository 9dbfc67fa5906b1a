package app.common.core.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells of a new version: "立即更新" downloads it; the other button is "以后再说" for an optional
 * update and "退出" for a forced one, which can't be dismissed otherwise.
 */
public class UpdateDialog extends Dialog {
    public String content;
    public String downloadUrl;
    public boolean isForceUpdate;
    public UpdateDialogListener listener;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发现新版本");
        setCancelable(false);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        layout.addView(contentView);
        Button updateButton = new Button(getContext());
        updateButton.setText("立即更新");
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                if (listener != null) listener.onUpdate(downloadUrl);
            }
        });
        layout.addView(updateButton);
        Button otherButton = new Button(getContext());
        otherButton.setText(isForceUpdate ? "退出" : "以后再说");
        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    if (isForceUpdate) listener.onExit();
                    else listener.onLater();
                }
            }
        });
        layout.addView(otherButton);
        setContentView(layout);
    }
}
