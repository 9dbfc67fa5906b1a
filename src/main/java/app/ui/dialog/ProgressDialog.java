package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.BaseDialog;
import app.Ids;
import app.Layouts;
import app.Styles;

/**
 * 自定义弹框
 */
public class ProgressDialog extends BaseDialog {

	public TextView messageTextView;

	public ProgressDialog(Context context) {
		super(context, Styles.CustomProgressDialog);
		// Content is set in the constructor, so messageTextView can be used right after
		// construction, before show().
		setContentView(Layouts.progressdialog_style);
		setCanceledOnTouchOutside(false);
		// Back press can cancel it; outside touches cannot.
		setCancelable(true);
		messageTextView = (TextView) this.findViewById(Ids.text_loading_msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
