/*
 * Login screen that hosts code login and password login fragments in one container, starting with
 * CodeFragment. A checkbox state is mirrored into checked and forwarded to the current LoginForm.
 * A captcha page in a WebView reports back through JsBridge. On success the bridge hides the page
 * and asks CodeFragment's LoginPresenter to send an SMS code to the typed phone number. The
 * activity also re-asks for SMS and storage permissions after a denial on request 10001, and posts
 * a changed phone number over EventBus.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.LoginInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.login.CodeFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.login.PasswordFragment;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.android.util.AndroidUtils;
import app.ui.callback.LoginForm;
import app.driver.contract.LoginView;
import app.driver.presenter.SmsCodeCallback;
import app.driver.presenter.LoginPresenter;
import app.welrarel.listener.LoginWebViewClient;
import app.account.EventType;
import app.common.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginView {

  @BindView(R.id.activity_login_checkBox)
  public CheckBox checkBox;
  @BindView(R.id.activity_login_loginMethodButton)
  public Button loginMethodButton;
  @BindView(R.id.activity_login_switchUrlTextView)
  public TextView switchUrlTextView;
  @BindView(R.id.wv_captcha)
  public WebView wv_captcha;
  public FragmentManager fragmentManager;
  public PasswordFragment passwordFragment;
  public CodeFragment codeFragment;
  /**
   * The fragment shown now; switchFragment hides it before showing the next one, so it must be set
   * before any switch.
   */
  public Fragment currentFragment;
  /**
   * Receives the checkbox state; switchFragment does not update it, so it stays codeFragment
   * unless changed from outside this class.
   */
  public LoginForm currentLoginFragment;//回调
  public LoginForm lastLoginFragment;//回调
  public boolean passwordLogin = false;
  public boolean checked = false;

  @Override
  public BaseFragment createFragment() {
    return null;
  }

  @Override
  public BasePresenter createPresenter() {
    // The activity itself is passed as the presenter's view, matching createView returning this.
    return new LoginPresenter(this);
  }

  @Override
  public void initViews() {
    passwordFragment = new PasswordFragment();
    codeFragment = new CodeFragment();

    fragmentManager = getSupportFragmentManager();
    //add第一个fragment
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // Only the code fragment is added here; the password fragment is added the first time
    // switchFragment shows it.
    fragmentTransaction.add(R.id.activity_login_containerFrameLayout, codeFragment);
    fragmentTransaction.commit();

    currentFragment = codeFragment;
    currentLoginFragment = codeFragment;
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is mirrored into checked and forwarded to the form shown now.
        checked = isChecked;
        if (currentLoginFragment != null) {
          currentLoginFragment.setChecked(isChecked);
        }
      }
    });

    switchUrlTextView.setVisibility(View.GONE);

    // Colour 0 is fully transparent, so the screen behind the captcha page shows through.
    wv_captcha.setBackgroundColor(0);
    WebSettings settings = wv_captcha.getSettings();
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    // With the cache off, the captcha page is fetched again on each load.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    wv_captcha.setWebViewClient(new LoginWebViewClient(this));
    settings.setJavaScriptEnabled(true);
    // Exposes JsBridge to page scripts as jsBridge, so a page can call jsBridge.getData(json);
    // this needs the JavaScript setting enabled just above.
    wv_captcha.addJavascriptInterface(new JsBridge(), "jsBridge");
  }

  public final void switchFragment(Fragment fragment) {
    /**
     * @description 切换fagment
     */
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // A fragment is added on its first switch and then only hidden or shown, so its state survives
    // between switches.
    if (!fragment.isAdded()) {
      // 隐藏当前的fragment，add下一个到Activity中
      fragmentTransaction.hide(currentFragment);
      fragmentTransaction.add(R.id.activity_login_containerFrameLayout, fragment);
    } else {
      // 隐藏当前的fragment，显示下一个
      fragmentTransaction.hide(currentFragment);
      fragmentTransaction.show(fragment);
    }
    fragmentTransaction.commit();
    // commit is asynchronous, so currentFragment is updated before the transaction actually runs.
    currentFragment = fragment;
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 0 with result 1 means a phone change; the new number is broadcast with
    // EVENT_REFRESH_PHONE's ordinal as the event code.
    if (requestCode == 0 && resultCode == 1) {//号码变更
      if (data != null) {
        Bundle extras = data.getExtras();
        if (extras != null && !extras.isEmpty()) {
          String phone = extras.getString("phone");
          EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_PHONE.ordinal(), phone, null));
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The loop stops at the first denied permission and returns, so each callback makes at most
    // one new request or shows one toast.
    if (requestCode == 10001) {
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          // When the system no longer shows a rationale for the denied permission, the user is
          // sent to settings by a toast instead of being asked again.
          if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
              boolean smsMissing = ContextCompat.checkSelfPermission(this, "android.permission.READ_SMS") != PackageManager.PERMISSION_GRANTED;
              boolean storageMissing = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
              if (smsMissing || storageMissing) {
                boolean smsRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECEIVE_SMS");
                boolean storageRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                // Both branches request the same four permissions under code 10001 and differ only
                // in the order of the two storage permissions.
                if (smsRationale || storageRationale) {
                  ActivityCompat.requestPermissions(this, new String[]{
                      Manifest.permission.RECEIVE_SMS,
                      Manifest.permission.READ_SMS,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      Manifest.permission.READ_EXTERNAL_STORAGE
                  }, 10001);
                } else {
                  ActivityCompat.requestPermissions(this, new String[]{
                      Manifest.permission.RECEIVE_SMS,
                      Manifest.permission.READ_SMS,
                      Manifest.permission.READ_EXTERNAL_STORAGE,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE
                  }, 10001);
                }
              } else {
                // On API 23+, reaching this branch means READ_SMS and READ_EXTERNAL_STORAGE are
                // both granted, so nothing is requested.
                Log.e("dev", "onRequestPermissionsResult");
              }
            }
          } else {
            Toast.makeText(this, "请到设置中打开权限", Toast.LENGTH_LONG).show();
          }
          return;
        }
      }
    }
  }

  public boolean isCodeLogin() {
    return false;
  }

  /**
   * 为了容纳webview
   *
   */
  public class JsBridge {

    @JavascriptInterface
    public void getData(String data) {
      AndroidUtils.logLongInfo("dev", data);
      // The page's JSON is parsed into CaptchaInfo. A ret of 0 hides the page and requests a code,
      // 2 only hides it, and any other value leaves the page visible.
      final CaptchaInfo info = (CaptchaInfo) GsonUtil.fromJson(data, new TypeToken<CaptchaInfo>() {
      }.getType());
      if (info.ret == 0) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            wv_captcha.setVisibility(View.GONE);
          }
        });
        if (info.ret == 0) {
          // The number is read from CodeFragment's phone field and prefixed with +86; for example
          // "123" is sent as "+86123".
          info.mobile = "+86" + codeFragment.phoneEditText.getText().toString();
          info.action = "login";
          // The SMS request goes through CodeFragment's presenter, is bound to the lifecycle of
          // that presenter's view, and reports to an SmsCodeCallback built on the same presenter.
          LoginPresenter presenter = (LoginPresenter) codeFragment.presenter;
          presenter.captchaRequest.requestSmsCode(presenter.context, info, true,
                  presenter.view.bindToLifecycle(), new SmsCodeCallback(presenter));
        }
      } else if (info.ret == 2) {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            wv_captcha.setVisibility(View.GONE);
          }
        });
      }
    }
  }

  @Override
  public void showLoginSuccess(LoginInfo data) {

  }

  @Override
  public void onRequestSuccess() {
  }

  @Override
  public BaseView createView() {
    return this;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_login;
  }
}
