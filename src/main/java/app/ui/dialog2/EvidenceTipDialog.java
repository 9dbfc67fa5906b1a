/*
 * Bottom sheet offering evidence choices. The caller sets text and the loading and uploaded
 * listeners before the first show, since onCreate reads them once. The loading row shows that
 * text, and tapping outside does not close the sheet.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.base.BaseDialog;
import com.lanbefen.welrarel.R;

public class EvidenceTipDialog extends BaseDialog {

    public TextView loadingTextView;
    public TextView deliveryTextView;
    public TextView weightTextView;
    public TextView uploadedTextView;

    public View.OnClickListener loadingClickListener;
    public View.OnClickListener uploadedClickListener;

    public String text;

    public EvidenceTipDialog(Context context) {
        super(context, R.style.style_select_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evidence_tip);
        setCanceledOnTouchOutside(false);

        final Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        loadingTextView = (TextView) findViewById(R.id.dialog_evidence_tip_loadingEvidenceTextView);
        deliveryTextView = (TextView) findViewById(R.id.dialog_evidence_tip_deliveryEvidenceTextView);
        weightTextView = (TextView) findViewById(R.id.dialog_evidence_tip_weightEvidenceTextView);
        uploadedTextView = (TextView) findViewById(R.id.dialog_evidence_tip_uploadedTextView);

        // A null text leaves the row empty.
        loadingTextView.setText(text);

        loadingTextView.setOnClickListener(loadingClickListener);
        // The delivery and weight rows get no listener, so tapping them runs nothing.
        deliveryTextView.setOnClickListener(null);
        weightTextView.setOnClickListener(null);
        // Neither listener is wrapped to dismiss the dialog, so closing is left to the listener
        // itself or the back key.
        uploadedTextView.setOnClickListener(uploadedClickListener);
    }
}
