/*
 * Attaches click handlers to the two entries of the legal notice screen. Each handler opens
 * WebViewActivity with a "url" and a "title" extra. Both handlers take the same steps and differ
 * only in the type query parameter and the title text. unbind detaches both listeners and may run
 * only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.WebViewActivity;
import com.lanbefen.welrarel.R;

import app.net.RetrofitManager;

public class LegalNoticeActivity_ViewBinding implements Unbinder {
  public LegalNoticeActivity target;

  /**
   * Both views are kept only so unbind can clear their listeners.
   */
  public View userAgreementView;

  public View privacyPolicyView;

  public LegalNoticeActivity_ViewBinding(final LegalNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_legal_notice_userAgreementSettingItemView, "method 'userAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity itself serves as the Context that starts WebViewActivity.
        Context context = target;
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", RetrofitManager.getInstance().config.baseUrl + "smc/systemcause/cause?terminal=android&type=DriverRegisterPatch");
        bundle.putString("title", "用户协议");
        intent.putExtras(bundle);
        context.startActivity(intent);
      }
    });
    // Same lookup-and-listen pattern as the user agreement entry, using the privacy policy view
    // id.
    view = Utils.findRequiredView(source, R.id.activity_legal_notice_privacyPolicySettingItemView, "method 'privacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Context context = target;
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The privacy policy is the page the first start's agreement dialog links to.
        bundle.putString("url", RetrofitManager.getInstance().config.baseUrl + "smc/systemcause/cause?terminal=android&type=CustomerRegisterPatch");
        bundle.putString("title", "隐私政策");
        intent.putExtras(bundle);
        context.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
