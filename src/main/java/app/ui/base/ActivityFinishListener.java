package app.ui.base;

import com.fgs.common.CommonActivity;

import app.resources.drawable.view.dialog.alert.AlertDialog;
import app.resources.drawable.view.dialog.alert.DialogButton;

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
	public void onResult(AlertDialog dialog, DialogButton option) {
		activity.finish();
	}
}
