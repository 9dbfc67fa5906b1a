/*
 * Wires the payment screen's views to a ToPayActivity and routes its taps. The tv_pay tap builds a
 * three-entry request map from the activity's moneyNum and payListNum, then sends it through the
 * activity's payHelper, choosing the wepay or alipay endpoint by payType. The two select icons and
 * their body and text rows each call selectWeiXin or selectZhifubao. Each clickable view is kept
 * in a field so unbind can detach its listener; unbind may run only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

import app.api.ApiService;
import app.ui.base.RequestHelper;
import app.welrarel.listener.OrderPayCallback;
import app.welrarel.listener.ToPayResponseCallback;
import app.net.RetrofitManager;

import java.util.HashMap;

public class ToPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released,
   * which makes a second unbind throw.
   */
  public ToPayActivity target;

  /**
   * The clickable views are held in these fields only so that unbind can remove their listeners;
   * nothing else in the binding reads them.
   */
  public View zhifubaoTextView;

  public View zhifubaoBodyView;

  public View weixinTextView;

  public View weixinBodyView;

  public View zhifubaoSelectView;

  public View weixinSelectView;

  public View payView;

  public ToPayActivity_ViewBinding(ToPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks tv_miaoshu or it is not a TextView, so a
    // layout change that drops it fails at bind time rather than later.
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'toPay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payView = view;
    // DebouncingOnClickListener drops a repeated tap that arrives before its shared guard is
    // reset, so one quick double press does not send two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ToPayActivity activity = target;
        // Literal-first equals means a null payType falls to the else branch: payType "0" goes to
        // wepay, while "1" or null goes to alipay.
        if ("0".equals(activity.payType)) {
          try {
            // Both branches send the same three keys; only the endpoint and the callback differ.
            // totalAmount and outTradeNo are read at tap time, so the activity must have set them
            // before the button is pressed.
            HashMap<String, String> map = new HashMap<>();
            map.put("subject", "订金");
            map.put("totalAmount", activity.moneyNum);
            map.put("outTradeNo", activity.payListNum);
            RequestHelper requestHelper = activity.payHelper;
            // bindToLifecycle ties the request's subscription to the activity's lifecycle, so it
            // is disposed when the activity is torn down.
            com.trello.rxlifecycle2.LifecycleTransformer transformer = activity.bindToLifecycle();
            // The wepay response goes to ToPayResponseCallback, while the alipay branch hands its
            // response to OrderPayCallback; both receive the activity.
            ToPayResponseCallback callback = new ToPayResponseCallback(activity);
            requestHelper.request(activity, RetrofitManager.getInstance().retrofit.create(ApiService.class).wepay(map), callback, transformer, false, true);
          } catch (Exception e) {
            // Exceptions thrown while building or sending the wepay request are caught here and
            // logged under the tag "dev"; the else branch has no such catch.
            Log.e("dev", e.toString());
          }
        } else {
          HashMap map = new HashMap();
          map.put("subject", "订金");
          map.put("totalAmount", activity.moneyNum);
          map.put("outTradeNo", activity.payListNum);
          RequestHelper requestHelper = activity.payHelper;
          com.trello.rxlifecycle2.LifecycleTransformer transformer = activity.bindToLifecycle();
          OrderPayCallback callback = new OrderPayCallback(activity);
          requestHelper.request(activity, RetrofitManager.getInstance().retrofit.create(ApiService.class).alipay(map), callback, transformer, false, true);
        }
      }
    });
    // For each option, the icon, the body row and the text row all call the same select method, so
    // a tap on any of the three selects that option.
    view = Utils.findRequiredView(source, R.id.iv_weixin_select, "field 'iv_weixin_select' and method 'weixinSelect'");
    target.iv_weixin_select = Utils.castView(view, R.id.iv_weixin_select, "field 'iv_weixin_select'", ImageView.class);
    weixinSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectWeiXin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhifubao_select, "field 'iv_zhifubao_select' and method 'zhifubaoSelect'");
    target.iv_zhifubao_select = Utils.castView(view, R.id.iv_zhifubao_select, "field 'iv_zhifubao_select'", ImageView.class);
    zhifubaoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectZhifubao();
      }
    });
    // The body and text rows bind only a click handler with no matching activity field, so unbind
    // clears their listeners and has no activity field to null for them.
    view = Utils.findRequiredView(source, R.id.ll_weixin_body, "method 'weixinBody'");
    weixinBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectWeiXin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin_text, "method 'weixinText'");
    weixinTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectWeiXin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao_body, "method 'zhifubaoBody'");
    zhifubaoBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectZhifubao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifubao_text, "method 'zhifubaoText'");
    zhifubaoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectZhifubao();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the activity's view fields
    // can still be cleared after the guard marks the binding released.
    ToPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_weixin_select = null;
    target.iv_zhifubao_select = null;

    // Removing each listener drops the anonymous listener's hold on the activity through target,
    // and then the view reference itself is released.
    payView.setOnClickListener(null);
    payView = null;
    weixinSelectView.setOnClickListener(null);
    weixinSelectView = null;
    zhifubaoSelectView.setOnClickListener(null);
    zhifubaoSelectView = null;
    weixinBodyView.setOnClickListener(null);
    weixinBodyView = null;
    weixinTextView.setOnClickListener(null);
    weixinTextView = null;
    zhifubaoBodyView.setOnClickListener(null);
    zhifubaoBodyView = null;
    zhifubaoTextView.setOnClickListener(null);
    zhifubaoTextView = null;
  }
}
