/*
 * Binds LoginActivity's views from a source view and wires debouncing click handlers for the six
 * clickable views. Those handlers swap between the password and code login forms, open a
 * server-address choice dialog, start the register and forgot-password screens, and open
 * WebViewActivity for the agreement and privacy pages. The binding keeps each clicked view so that
 * unbind can detach its listener. unbind then clears the target's bound fields. The constructor
 * runs once per binding, and unbind may run only once after it.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fgs.common.WebViewActivity;
import com.lanbefen.welrarel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.net.RetrofitManager;
import app.ui.callback.LoginForm;
import app.welrarel.listener.LoginServerSelectListener;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;


public class LoginActivity_ViewBinding implements Unbinder {
   public LoginActivity target;
   /**
    * Each clicked view is kept here only so unbind can remove its listener; target doubles as the
    * "still bound" marker that unbind checks.
    */
   public View loginMethodView;
   public View switchUrlView;
   public View registerView;
   public View forgetPasswordView;
   public View userAgreementView;
   public View privacyPolicyView;

   /**
    * Lookups go through Butterknife's required-view helpers, which throw if an id is absent from
    * source or the view has the wrong type, so the layout must contain every id used below.
    */
   public LoginActivity_ViewBinding(final LoginActivity target, View source) {
      this.target = target;
      target.checkBox = Utils.findRequiredViewAsType(source, R.id.activity_login_checkBox, "field 'checkBox'", CheckBox.class);
      // The same view fills the loginMethodButton field and receives the click handler; the
      // description string is only used in the exception message when the lookup fails.
      View view = Utils.findRequiredView(source, R.id.activity_login_loginMethodButton, "field 'loginMethodButton' and method 'loginMethod'");
      target.loginMethodButton = Utils.castView(view, R.id.activity_login_loginMethodButton, "field 'loginMethodButton'", Button.class);
      this.loginMethodView = view;
      // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not swap the
      // form twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            // Switch between password login and verification code login
            if (target.passwordLogin) {
               target.switchFragment(target.codeFragment);
               target.lastLoginFragment = target.passwordFragment;
               target.loginMethodButton.setText(target.getResources().getString(R.string.string_password_login));
               target.currentLoginFragment = target.codeFragment;
            } else {
               target.switchFragment(target.passwordFragment);
               target.loginMethodButton.setText(target.getResources().getString(R.string.string_code_login));
               target.lastLoginFragment = target.codeFragment;
               target.currentLoginFragment = target.passwordFragment;
            }
            // The activity's checked flag is pushed into whichever form is now current, so the
            // agreement state survives the swap.
            boolean checked = target.checked;
            LoginForm current = target.currentLoginFragment;
            if (current != null) {
               current.setChecked(checked);
            }
            // Carry the entered account over to the newly shown login form
            target.currentLoginFragment.setAccount(target.lastLoginFragment.getAccount());
            // XOR with true flips the flag; it must come last because both branches above read the
            // old value.
            target.passwordLogin ^= true;
         }
      });
      view = Utils.findRequiredView(source, R.id.activity_login_switchUrlTextView, "field 'switchUrlTextView' and method 'switchUrl'");
      target.switchUrlTextView = Utils.castView(view, R.id.activity_login_switchUrlTextView, "field 'switchUrlTextView'", TextView.class);
      this.switchUrlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(target);
            builder.title("切换地址");
            // The choices come from the array_base_url resource; the pick is handled by
            // LoginServerSelectListener, which is given the activity.
            CharSequence[] textArray = builder.getContext().getResources().getTextArray(R.array.array_base_url);
            builder.items(textArray);
            LoginServerSelectListener listener = new LoginServerSelectListener(target);
            // Single choice list without preselected item
            builder.itemsCallbackSingleChoice(-1, listener);

            builder.show();
         }
      });
      target.wv_captcha = Utils.findRequiredViewAsType(source, R.id.wv_captcha, "field 'wv_captcha'", WebView.class);
      view = Utils.findRequiredView(source, R.id.activity_login_registerLinearLayout, "method 'register'");
      this.registerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            // Request code 0, so the register screen's result comes back to LoginActivity's
            // onActivityResult.
            target.startActivityForResult(new Intent(target, RegisterActivity.class), 0);
         }
      });
      view = Utils.findRequiredView(source, R.id.activity_login_forgetPasswordTextView, "method 'forgetPasswordTip'");
      this.forgetPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.openActivity(ForgetPasswordActivity.class);
         }
      });
      view = Utils.findRequiredView(source, R.id.activity_login_userAgreementTextView, "method 'userAgreement'");
      this.userAgreementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            Intent intent = new Intent();
            intent.setClass(target, WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The base URL is read from RetrofitManager at click time, so the value current at
            // that moment is used; the query selects type DriverRegisterPatch.
            bundle.putString("url",
                    RetrofitManager.getInstance().config.baseUrl + "smc/systemcause/cause?terminal=android&type=DriverRegisterPatch");
            bundle.putString("title", "用户协议");
            intent.putExtras(bundle);
            target.startActivity(intent);
         }
      });
      view = Utils.findRequiredView(source, R.id.activity_login_privacyPolicyTextView, "method 'privacyPolicy'");
      this.privacyPolicyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            Intent intent = new Intent();
            intent.setClass(target, WebViewActivity.class);
            Bundle bundle = new Bundle();
            // The privacy policy is the page the first start's agreement dialog links to.
            bundle.putString("url",
                    RetrofitManager.getInstance().config.baseUrl + "smc/systemcause/cause?terminal=android&type=CustomerRegisterPatch");
            bundle.putString("title", "隐私政策");
            intent.putExtras(bundle);
            target.startActivity(intent);
         }
      });
   }

   @Override
   public void unbind() {
      // A local copy is taken so the target's fields can still be cleared after this.target is
      // nulled.
      LoginActivity target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.checkBox = null;
         target.loginMethodButton = null;
         target.switchUrlTextView = null;
         target.wv_captcha = null;
         // Listeners are removed before the references are dropped, because each anonymous
         // listener captures the activity.
         this.loginMethodView.setOnClickListener(null);
         this.loginMethodView = null;
         this.switchUrlView.setOnClickListener(null);
         this.switchUrlView = null;
         this.registerView.setOnClickListener(null);
         this.registerView = null;
         this.forgetPasswordView.setOnClickListener(null);
         this.forgetPasswordView = null;
         this.userAgreementView.setOnClickListener(null);
         this.userAgreementView = null;
         this.privacyPolicyView.setOnClickListener(null);
         this.privacyPolicyView = null;
      }
   }
}
