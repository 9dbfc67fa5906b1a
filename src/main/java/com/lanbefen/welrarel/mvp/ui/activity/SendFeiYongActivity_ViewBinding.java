/*
 * Binds the fee screen's three input rows onto a SendFeiYongActivity and handles its two buttons.
 * Cancel closes the screen. Confirm reads the three inputs, puts them in a map with the activity's
 * dispatch number under the server's keys, and posts it through a new BatchRequest. The response
 * goes to SendFeiYongCallback. unbind clears the fields and listeners once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;

import app.api.ApiService;
import app.network.request.BatchRequest;
import app.welrarel.listener.SendFeiYongCallback;
import app.ui.base.RequestHelper;
import app.net.RetrofitManager;

import java.util.HashMap;

public class SendFeiYongActivity_ViewBinding implements Unbinder {
  public SendFeiYongActivity target;

  public View cancelView;

  public View confirmView;

  public SendFeiYongActivity_ViewBinding(final SendFeiYongActivity target, View source) {
    this.target = target;

    View view;
    target.iptv_zhuangche_money = Utils.findRequiredViewAsType(source, R.id.iptv_zhuangche_money, "field 'iptv_zhuangche_money'", InputItemView.class);
    target.iptv_zc_price = Utils.findRequiredViewAsType(source, R.id.iptv_zc_price, "field 'iptv_zc_price'", InputItemView.class);
    target.iptv_cc_price = Utils.findRequiredViewAsType(source, R.id.iptv_cc_price, "field 'iptv_cc_price'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelbutton'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_true, "method 'truebutton'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Values go into the map exactly as getContent returns them, so empty rows are sent as
        // they are.
        String zhuangche_money = target.iptv_zhuangche_money.getContent();
        String zc_price = target.iptv_zc_price.getContent();
        String cc_price = target.iptv_cc_price.getContent();

        RequestHelper requestHelper = new BatchRequest();
        HashMap<String, String> params = new HashMap<String, String>();
        // dispatchno was read in the activity's initViews, so this depends on that having run
        // before the click.
        params.put("dispatchno", target.dispatchno);
        params.put("tempcode5", zhuangche_money);
        params.put("driverzcf", zc_price);
        params.put("driverccf", cc_price);

        // The request is tied to the activity's lifecycle, and the callback receives the activity
        // to act on the result.
        requestHelper.request(target, RetrofitManager.getInstance().retrofit.create(ApiService.class).websitedriverfc(params), new SendFeiYongCallback(target), target.bindToLifecycle(), false, true);
      }
    });
  }

  @Override
  public void unbind() {
    SendFeiYongActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iptv_zhuangche_money = null;
    target.iptv_zc_price = null;
    target.iptv_cc_price = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
