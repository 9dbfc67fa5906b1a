/*
 * Shows a non-cancelable privacy-agreement dialog whose body text embeds a clickable
 * privacy-policy title backed by PrivacyLinkSpan. Agreeing stores isAgree true in UserInfoStore
 * and calls the callback's onConfirm. Disagreeing logs the account out, stores isAgree false and
 * calls onResult(false). Both paths dismiss before notifying the callback, and a null callback is
 * skipped.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.common.base.BaseDialog;
import com.lanbefen.welrarel.R;
import app.common.DialogCallback;
import app.common.account.AccountManager;
import app.prefs.UserInfoStore;

public class AgreementDialog extends BaseDialog {
    public final DialogCallback callback;
    public Button agreeButton;
    public TextView disagreeTextView;
    public TextView contentTextView;

    public AgreementDialog(Context context, DialogCallback callback) {
        super(context, R.style.style_select_dialog);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


        //初始化View
        setContentView(R.layout.dialog_agreement);
        // With both cancel paths turned off, back presses and outside taps do nothing, so only the
        // two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        agreeButton = findViewById(R.id.dialog_agreement_agreeButton);
        disagreeTextView = findViewById(R.id.dialog_agreement_unAgreeTextView);
        contentTextView = findViewById(R.id.dialog_agreement_agreementContentTextView);
        //操作View
        SpannableString spannableString = new SpannableString("《隐私政策》");
        // SPAN_EXCLUSIVE_EXCLUSIVE covers all six characters of the title but not text appended
        // directly before or after it.
        spannableString.setSpan(new PrivacyLinkSpan(this), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The three appends run in order, so the link sits between the lead-in sentence and the
        // terms list, after any text the layout already holds.
        contentTextView.append("在使用示例应用提供的产品和服务前，请您务必充分阅读和理解示例应用的");
        contentTextView.append(spannableString);
        contentTextView.append("各条款，包括但不限于：\n 1.存储权限，用于必要的信息存储包括地图、运行日志、图片等；\n" +
                " 2.电话权限：用于订单过程中联系客户和致电客服；\n" +
                " 3.位置权限：用于基于定位的定单推送；\n" +
                " 4.相机权限：用于拍摄货物照片、回单、注册过程中上传证件；\n" +
                " 5.消息通知权限：用于推送订单通知、福利活动等消息；\n" +
                " 您可以查询、更正、删除您的信息，我们也提供账户注销的渠道。在您同意APP隐私政策后，我们将进行集成SDK的初始化动作，会收集您的mac地址、IMEI、IMSI和应用安装列表，以保证APP正常数据统计和安全风控。隐私政策请按路径“我的-法律公告-隐私协议”\n" +
                " 点击同意表示您已经理解并接收隐私政策，但不会直接为您开启上述权限，我们将在您使用相关功能前，另行征求您的同意后再开启。您也可以在手机系统中的设置中管理各项授权。");
        //让字符串里面的链接可以跳转
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoStore preferences = UserInfoStore.Holder.INSTANCE;
                // commit writes synchronously, so the flag is stored before the callback runs.
                preferences.editor.putBoolean("isAgree", true);
                preferences.editor.commit();
                AgreementDialog.this.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        disagreeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout runs before the flag write, so a refusal both ends the session and
                // records isAgree false.
                AccountManager.getInstance().logout();
                UserInfoStore preferences = UserInfoStore.Holder.INSTANCE;
                preferences.editor.putBoolean("isAgree", false);
                preferences.editor.commit();
                AgreementDialog.this.dismiss();
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }


}
