/*
 * Binds the password-change screen's three password fields and its commit view, and validates the
 * input on each debounced commit click. The checks run in a fixed order and stop at the first
 * failure with a toast: old, new and confirm must each be non-empty and at least six characters
 * after trimming, new and confirm must pass ValidateUtils.isLetterDigit, and the two must be
 * equal. Only then are the three values encrypted with PasswordCipher into a map and posted
 * through updatePwd, with ChangePasswordCallback taking the reply.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import app.api.ApiService;
import app.welrarel.listener.ChangePasswordCallback;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.android.util.ValidateUtils;
import app.security.crypto.util.PasswordCipher;

import java.util.HashMap;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    public ChangePasswordActivity target;

    /**
     * Only the listener host is kept here; the commit button is not stored on the activity.
     */
    public View commitView;

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.activity_change_password_oldPasswordEditText, "field 'oldPasswordEditText'", PasswordEditText.class);
        target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.activity_change_password_newPasswordEditText, "field 'newPasswordEditText'", PasswordEditText.class);
        target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.activity_change_password_confirmPasswordEditText, "field 'confirmPasswordEditText'", PasswordEditText.class);

        View view = Utils.findRequiredView(source, R.id.activity_change_password_commitButton, "method 'commit'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ChangePasswordActivity activity = target;
                // Trimming happens before the length checks, so an input of "  abc12  " counts as
                // 5 characters and is rejected as too short.
                String oldPassword = activity.oldPasswordEditText.getText().toString().trim();
                String newPassword = activity.newPasswordEditText.getText().toString().trim();
                String confirmPassword = activity.confirmPasswordEditText.getText().toString().trim();
                if (TextUtils.isEmpty(oldPassword)) {
                    AndroidUtils.showToast("");
                } else if (oldPassword.length() < 6) {
                    AndroidUtils.showToast("旧密码不能少与6位");
                } else if (TextUtils.isEmpty(newPassword)) {
                    AndroidUtils.showToast("");
                } else if (newPassword.length() < 6) {
                    AndroidUtils.showToast("新密码不能少与6位");
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    AndroidUtils.showToast("");
                } else if (confirmPassword.length() < 6) {
                    AndroidUtils.showToast("确认密码不能少与6位");
                } else if (!ValidateUtils.isLetterDigit(newPassword)) {
                    AndroidUtils.showToast("");
                } else if (!ValidateUtils.isLetterDigit(confirmPassword)) {
                    AndroidUtils.showToast("");
                } else if (!newPassword.equals(confirmPassword)) {
                    AndroidUtils.showToast("两次密码输入不一致");
                } else {
                    // Each password is encrypted on its own before it enters the map, so the map
                    // sent by updatePwd holds no plain text.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("oldPassword", PasswordCipher.encrypt(oldPassword));
                    map.put("password", PasswordCipher.encrypt(newPassword));
                    map.put("rePassword", PasswordCipher.encrypt(confirmPassword));
                    // Relies on initViews having created presenter. bindToLifecycle ties the
                    // request to the activity's lifecycle.
                    activity.presenter.request(activity, RetrofitManager.getInstance().retrofit.create(ApiService.class).updatePwd(map), new ChangePasswordCallback(activity), activity.bindToLifecycle(), true, true);
                }
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.oldPasswordEditText = null;
        target.newPasswordEditText = null;
        target.confirmPasswordEditText = null;

        // Removing the listener drops the anonymous class, which holds target, so the view no
        // longer keeps the activity reachable.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
