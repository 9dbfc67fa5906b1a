/*
 * Wires the agreement screen's views into a LeaderAgreeActivity and attaches a confirm handler
 * that checks the form before calling submit. The constructor looks up each required view in
 * source by id and stores it in the matching activity field. It then keeps the confirm view so
 * unbind can detach its listener. unbind nulls every field it set and may run only once per
 * binding.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.widget.AuthView;

import app.android.util.AndroidUtils;

public class LeaderAgreeActivity_ViewBinding implements Unbinder {
  public LeaderAgreeActivity target;

  /**
   * Held only so unbind can remove the click listener from the confirm view.
   */
  public View sendTrueView;

  public LeaderAgreeActivity_ViewBinding(final LeaderAgreeActivity target, View source) {
    this.target = target;

    View view;
    target.cl_xieyi_body = Utils.findRequiredViewAsType(source, R.id.cl_xieyi_body, "field 'cl_xieyi_body'", ConstraintLayout.class);
    target.wb_text = Utils.findRequiredViewAsType(source, R.id.wb_text, "field 'wb_text'", WebView.class);
    target.iiv_qixian = Utils.findRequiredViewAsType(source, R.id.iiv_qixian, "field 'iiv_qixian'", InputItemView.class);
    target.iiv_huming = Utils.findRequiredViewAsType(source, R.id.iiv_huming, "field 'iiv_huming'", InputItemView.class);
    target.iiv_zhanghao = Utils.findRequiredViewAsType(source, R.id.iiv_zhanghao, "field 'iiv_zhanghao'", InputItemView.class);
    target.iiv_kaihu = Utils.findRequiredViewAsType(source, R.id.iiv_kaihu, "field 'iiv_kaihu'", InputItemView.class);
    target.signatureAuthView = Utils.findRequiredViewAsType(source, R.id.atv_qianzi, "field 'signatureAuthView'", AuthView.class);
    target.iv_lookimg = Utils.findRequiredViewAsType(source, R.id.iv_lookimg, "field 'iv_lookimg'", ImageView.class);
    // Throws with the description "method 'sendTrue'" if the layout has no tv_true view, so the
    // screen fails fast instead of later.
    view = Utils.findRequiredView(source, R.id.tv_true, "method 'sendTrue'");
    sendTrueView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot run the checks or
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Runs on every tap, before and regardless of the checks.
        target.cl_xieyi_body.setClickable(true);
        String account = target.iiv_zhanghao.getContent();
        String bank = target.iiv_kaihu.getContent();
        // The checks run in order: account, bank, signature. Only the first failure is toasted,
        // and submit runs only when all three pass. An empty string counts as missing,
        // the same as null.
        if (TextUtils.isEmpty(account)) {
          AndroidUtils.showToast("帐号不能为空");
        } else if (TextUtils.isEmpty(bank)) {
          AndroidUtils.showToast("开户行不能为空");
        } else if (target.imageFile == null) {
          AndroidUtils.showToast("请先签字");
        } else {
          target.submit();
        }
      }
    });
  }

  @Override
  public void unbind() {
    LeaderAgreeActivity target = this.target;
    // Clearing target first makes a second unbind hit this guard and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_xieyi_body = null;
    target.wb_text = null;
    target.iiv_qixian = null;
    target.iiv_huming = null;
    target.iiv_zhanghao = null;
    target.iiv_kaihu = null;
    target.signatureAuthView = null;
    target.iv_lookimg = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity through its anonymous listener.
    sendTrueView.setOnClickListener(null);
    sendTrueView = null;
  }
}
