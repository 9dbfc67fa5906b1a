/*
 * Dialog confirm callback that finishes the activity given to its constructor, whichever button
 * triggered it, so confirming the dialog also closes that screen.
 */
package app.ui.base;

import com.fgs.common.CommonActivity;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;

/**
 * <p>描述：对话框回调时关闭当前Activity</p>
 */
public class ActivityFinishListener implements AlertDialog.ConfirmDialogListener {
	// 对话框按钮回调后关闭当前活动窗口
	public final CommonActivity activity;
	public ActivityFinishListener(CommonActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(AlertDialog dialog, DialogButton option) {
		activity.finish();
	}
}
