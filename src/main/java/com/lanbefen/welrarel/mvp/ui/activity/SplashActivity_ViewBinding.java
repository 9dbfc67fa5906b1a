/*
 * Binds the splash layout's views onto SplashActivity and installs the skip view's click handler,
 * which decides where the app goes next. The handler reads the stored token. With a token it opens
 * MainActivity, passing on the splash intent's extras when there are any. Without a token it opens
 * LoginActivity. In both cases the splash then finishes. unbind removes the listener, clears the
 * references, and can run only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanbefen.welrarel.R;

import app.prefs.UserInfoStore;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  public View skipView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source
                                    ) {
    this.target = target;

    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.activity_splash_bgImageView, "field 'bgImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_splash_skipTextView, "field 'skipTextView' and method 'skip'");
    target.skipTextView = Utils.castView(view, R.id.activity_splash_skipTextView, "field 'skipTextView'", TextView.class);

    skipView = view;
    // The DebouncingOnClickListener base drops rapid repeat taps, so one burst of clicks does not
    // start several screens.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
          // 已登录进入主页，否则进入登录页
          if (!TextUtils.isEmpty(UserInfoStore.Holder.INSTANCE.getToken())) {
              Bundle extras = target.getIntent().getExtras();
              // A non-empty bundle is passed on so MainActivity gets what the splash was launched
              // with. A missing or empty bundle opens MainActivity without extras.
              if (extras != null && !extras.isEmpty()) {
                  target.openActivity(MainActivity.class, extras);
              } else {
                  target.openActivity(MainActivity.class);
              }
              target.finish();
          } else {
              target.openActivity(LoginActivity.class);
              target.finish();
          }
      }
    });
    target.downloadProgressTextView = Utils.findRequiredViewAsType(source, R.id.activity_splash_downloadProgressTextView, "field 'downloadProgressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.skipTextView = null;
    target.downloadProgressTextView = null;

    skipView.setOnClickListener(null);
    skipView = null;

  }
}
