/*
 * Extends the base binding with click handling for the driver screen: super binds every field,
 * then three views get debounced listeners. The commit button calls the activity's commit. The
 * licence text opens WebViewActivity on the agreement page, and the test view reacts to nothing.
 * unbind detaches these listeners before handing over to the base unbind.
 */
package com.lanbefen.welrarel.mvp.ui.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.WebViewActivity;
import com.lanbefen.welrarel.R;

import app.net.RetrofitManager;

public class DriverAuthActivity_ViewBinding extends BaseAuthActivity_ViewBinding {
  public DriverAuthActivity target;

  public View commitView;

  public View personalLicenseView;

  public View ceshiView;

  public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
    super(target, source);

    // Hides the base class's target; this copy is the one checked and cleared in this class's
    // unbind.
    this.target = target;

    View view;
    // Same id as the base's driverCommitButton field; it is looked up again here to keep a plain
    // View reference for unbind.
    view = Utils.findRequiredView(source, R.id.layout_driver_auth_commitButton, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank_card_auth_personalLicenseTextView, "method 'personalLicense'");
    personalLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the personal licence agreement page
        Context context = target;
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The page address is the Retrofit config's baseUrl with the agreement path and query
        // appended as is.
        bundle.putString("url", RetrofitManager.getInstance().config.baseUrl + "smc/systemcause/cause?terminal=android&type=PersonalLicenseAgreement");
        bundle.putString("title", "授权协议");
        intent.putExtras(bundle);
        context.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ceshi, "method 'ceshi'");
    ceshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The test button has no action
      }
    });
  }

  @Override
  public void unbind() {
    // Throws before touching any view if unbind already ran, so listeners are never cleared twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    commitView.setOnClickListener(null);
    commitView = null;
    personalLicenseView.setOnClickListener(null);
    personalLicenseView = null;
    ceshiView.setOnClickListener(null);
    ceshiView = null;

    // The base unbind runs last, after this level's listeners and views are released.
    super.unbind();
  }
}
