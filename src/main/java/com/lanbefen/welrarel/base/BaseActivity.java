/*
 * Base activity that checks the clipboard on every resume. If the plain text carries a share code,
 * it decodes an order id from it and shows a reusable OrderShareDialog with that id plus optional
 * content and consignor text.
 */
package com.lanbefen.welrarel.base;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.text.TextUtils;

import com.fgs.common.CommonActivity;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.ValidateUtils;
import app.ui.dialog2.OrderShareDialog;
import app.share.data.codec.ShareCodeUtils;

/**
 * @Description MVP activity基类
 */

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends CommonActivity<V, P> {

    /**
     * Created on first use and reused afterward; each show overwrites its orderId, content and
     * consignor.
     */
    public OrderShareDialog clipDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Posting to the decor view runs the check on the main thread after onResume returns, not
        // during it.
        getWindow().getDecorView().post(new Runnable() {
            @Override public void run() {
                showClipboardDialog(BaseActivity.this);
            }
        });
    }

    public static void showClipboardDialog(BaseActivity activity) {
        // Login and splash screens never show the dialog.
        switch (activity.className) {
            case "LoginActivity":
            case "SplashActivity":
                return;
        }
        ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        if (myClipboard == null || !myClipboard.hasPrimaryClip() || !myClipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
            return;
        ClipData   primaryClip     = myClipboard.getPrimaryClip();
        if (primaryClip == null) return;
        ClipData.Item clipboardItem = primaryClip.getItemAt(0);
        if (clipboardItem == null || clipboardItem.getText() == null) return;
        String boardText = clipboardItem.getText().toString();
        try {
            if (!boardText.contains("&&") || !boardText.contains("")) return;
            // Only the part after the first "&&" is used. Text that ends in "&&" leaves no second
            // element, and the resulting exception is caught below.
            String clipboardText = boardText.split("&&")[1];
            if (TextUtils.isEmpty(clipboardText)) return;
            String orderId = "";
            // For example, "AB==xyz" passes "AB" to ShareCodeUtils.decode.
            if (clipboardText.contains("==")) {
                orderId = ShareCodeUtils.decode(clipboardText.split("==")[0] + "");
            } else if (clipboardText.contains("")) {
                orderId = ShareCodeUtils.decode(clipboardText.split("")[0]);
            }
            // Nothing is shown unless the decoded id is non-empty and passes
            // ValidateUtils.isLetterDigit.
            if (TextUtils.isEmpty(orderId) || !ValidateUtils.isLetterDigit(orderId)) return;
            // With "AB==「「「abc」」note", content is "note", the piece after the first "」」", and
            // consignor below is "abc", the piece between "「「「" and the next "」」".
            String content = !TextUtils.isEmpty(clipboardText) && clipboardText.contains("」」") ? clipboardText.split("」」")[1] : "";
            String consignor = "";
            if (!TextUtils.isEmpty(clipboardText) && clipboardText.contains("「「「")) {
                String driver = clipboardText.split("「「「")[1];
                consignor = !TextUtils.isEmpty(driver) && driver.contains("」」") ? driver.split("」」")[0] : "";
            }
            if (activity.clipDialog == null) {
                activity.clipDialog = new OrderShareDialog(activity);
            }
            OrderShareDialog dialog = activity.clipDialog;
            dialog.orderId = orderId;
            dialog.content = content;
            dialog.consignor = consignor;
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
