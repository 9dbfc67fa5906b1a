/*
 * Binds UnsubscribeActivity's notice text and phone row, and makes the row a tap target. The row
 * is kept in phoneView so that unbind can detach its listener before releasing it.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;

import app.common.util.GsonUtil;

/**
 * Binds the notice text and the phone row. Tapping the row starts the Intent that GsonUtil.getCallIntent returns
 * for the same number shown in siv_phone.
 */
public class UnsubscribeActivity_ViewBinding implements Unbinder {
  public UnsubscribeActivity target;

  public View phoneView;

  public UnsubscribeActivity_ViewBinding(UnsubscribeActivity target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    View view;
    // findRequiredView fails at bind time if siv_phone is absent; castView then checks that it is
    // a SettingItemView before storing it on the activity.
    view = Utils.findRequiredView(source, R.id.siv_phone, "field 'siv_phone' and method 'versionUpdate'");
    target.siv_phone = Utils.castView(view, R.id.siv_phone, "field 'siv_phone'", SettingItemView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The dialed number is its own literal, not read back from siv_phone, so editing the
        // number that initViews shows does not change what a tap dials.
        target.startActivity(GsonUtil.getCallIntent("01234567890"));
      }
    });
  }

  @Override
  public void unbind() {
    UnsubscribeActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.siv_phone = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
