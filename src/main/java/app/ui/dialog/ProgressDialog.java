/*
 * Loading dialog with a message text view, built entirely in the constructor.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.common.base.BaseDialog;
import com.lanbefen.welrarel.R;

/**
 * 自定义弹框
 */
public class ProgressDialog extends BaseDialog {

	public TextView messageTextView;

	public ProgressDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		// Content is set in the constructor, so messageTextView can be filled before show is
		// called.
		setContentView(R.layout.progressdialog_style);
		setCanceledOnTouchOutside(false);
		// Back cancels it, but touches outside do not.
		setCancelable(true);
		messageTextView = (TextView) this.findViewById(R.id.text_loading_msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
