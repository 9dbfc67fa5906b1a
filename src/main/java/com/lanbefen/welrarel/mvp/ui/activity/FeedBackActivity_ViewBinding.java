/*
 * Connects FeedBackActivity's views and click handling to the layout in `source`, and takes them
 * apart again in unbind. The constructor looks up the type item, suggestion box, image list and
 * image picker and assigns them to the activity's fields. It keeps the three clickable views in
 * its own fields so unbind can detach their listeners. Taps show the type dialog, ask for storage
 * and camera permission, or check the form and send it through target.customRequest. The
 * constructor must run before any tap; unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.feedBack.FeedBackInfo;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.welrarel.listener.FeedBackCallback;
import app.welrarel.listener.FeedBackCameraCallback;
import app.welrarel.listener.FeedBackStorageCallback;
import app.prefs.UserInfoStore;
import app.media.helper.image.util.ImageUtils;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public FeedBackActivity target;

  /**
   * Kept only so unbind can remove the click listener later; the activity field holds the same
   * view cast to SettingItemView.
   */
  public View typeSettingItemView;

  public View selectEmptyView;

  public View commitButtonView;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from `source`; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_feed_back_typeSettingItemView, "field 'mTypeSettingItemView' and method 'feedBackType'");
    target.mTypeSettingItemView = Utils.castView(view, R.id.activity_feed_back_typeSettingItemView, "field 'mTypeSettingItemView'", SettingItemView.class);
    typeSettingItemView = view;
    // DebouncingOnClickListener turns a burst of rapid taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // typeDialog is used without a null check, so the activity must create it before the user
        // can tap this item.
        target.typeDialog.show();
      }
    });
    target.mSuggestEditText = Utils.findRequiredViewAsType(source, R.id.activity_feed_back_suggestEditText, "field 'mSuggestEditText'", MultiLineEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_feed_back_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_empty, "field 'select_empty' and method 'askSelectImage'");
    target.select_empty = Utils.castView(view, R.id.select_empty, "field 'select_empty'", ImageView.class);
    selectEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The two permission requests are made back to back, storage first and then camera, each
        // with its own callback that holds the activity.
        target.permissionHelper.request(target, "android.permission.WRITE_EXTERNAL_STORAGE", new FeedBackStorageCallback(target));
        target.permissionHelper.request(target, "android.permission.CAMERA", new FeedBackCameraCallback(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_feed_back_commitButton, "method 'commit'");
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The checks run in order, type and then content. The first one that fails shows a toast
        // and returns, so no request is sent.
        if (TextUtils.isEmpty(target.feedBackInfo.type)) {
          AndroidUtils.showToast("\u8bf7\u9009\u62e9\u610f\u89c1\u7c7b\u578b");
          return;
        }
        String contentText = target.mSuggestEditText.getContentText();
        if (TextUtils.isEmpty(contentText)) {
          AndroidUtils.showToast("\u610f\u89c1\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
          return;
        }
        // target.feedBackInfo and the local feedBackInfo are the same object, so every field set
        // here ends up in the request body.
        target.feedBackInfo.content = contentText;
        // All collected picture ids are merged into the single picture string by ImageUtils.join.
        String picture = ImageUtils.join(target.pictureIds);
        FeedBackInfo feedBackInfo = target.feedBackInfo;
        feedBackInfo.picture = picture;
        // terminal, feedtype and occtype are fixed values, written again on every submit.
        feedBackInfo.terminal = "Android";
        feedBackInfo.feedtype = "1";
        feedBackInfo.occtype = "2";
        // The driver id is read from the user store at submit time, not when the screen opens.
        feedBackInfo.driverid = UserInfoStore.Holder.INSTANCE.getDriverId();
        AndroidUtils.logInfo("", target.feedBackInfo.toString());
        // Ties the request to the activity's lifecycle.
        com.trello.rxlifecycle2.LifecycleTransformer lifecycle = target.bindToLifecycle();
        FeedBackCallback callback = new FeedBackCallback(target);
        // FeedBackCallback holds the activity and receives the result. Both trailing flags are
        // passed through unchanged.
        target.customRequest.request(target, RetrofitManager.getInstance().retrofit.create(ApiService.class).addFeedback(feedBackInfo), callback, lifecycle, true, true);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // This guard makes a second unbind fail fast instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeSettingItemView = null;
    target.mSuggestEditText = null;
    target.mRecyclerView = null;
    target.select_empty = null;

    // Listeners are detached before the view fields are dropped, so the views no longer hold the
    // anonymous handlers, which reference the activity.
    typeSettingItemView.setOnClickListener(null);
    typeSettingItemView = null;
    selectEmptyView.setOnClickListener(null);
    selectEmptyView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
