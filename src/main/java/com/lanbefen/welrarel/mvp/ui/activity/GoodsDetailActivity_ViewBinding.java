/*
 * Binds the goods-detail layout's views into fields of GoodsDetailActivity and attaches click
 * handlers to them. The constructor looks up each view under the given root and assigns it to the
 * activity. It also keeps every clickable view in a field of its own, so that unbind can later
 * detach that view's listener. Most clicks forward to an activity method. The grab and copy
 * handlers carry their own logic: grab either opens a call to facetel or builds a trade request
 * for the ConsignmentPresenter, and copy puts the bill number on the clipboard. unbind clears
 * everything and may run only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;
import app.driver.module.state.StateHolder;
import app.driver.contract.OrderPresenter;
import app.driver.presenter.ConsignmentPresenter;
import app.common.util.GsonUtil;

import java.util.HashMap;

import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. unbind sets it to null, and a later unbind call uses that
   * null to detect that bindings were already cleared.
   */
  public GoodsDetailActivity target;

  /**
   * Each of the following view fields exists only so that unbind can remove the listener it was
   * given in the constructor.
   */
  public View placePhoneView;

  public View consignorPhoneView;

  public View consigneePhoneView;

  public View grabButtonView;

  public View placePhoneImageView;

  public View consignorPhoneImageView;

  public View consigneePhoneImageView;

  public View copyNumberView;

  /**
   * Every lookup under source is required: in ButterKnife's Utils, an id missing from the layout
   * throws during construction instead of leaving a null field. The quoted description strings
   * appear only in those error messages.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a typed field and a click listener.
    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_numberTextView, "field 'mNumberTextView'", TextView.class);
    target.mGoodsTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_goodsTypeTextView, "field 'mGoodsTypeTextView'", TextView.class);
    target.mPlaceTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_placeTextView, "field 'mPlaceTextView'", TextView.class);
    // The view is fetched once and then cast, so the activity field and the listener share the
    // same instance.
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_placePhoneTextView, "field 'mPlacePhoneTextView' and method 'placeCall'");
    target.mPlacePhoneTextView = Utils.castView(view, R.id.activity_goods_detail_placePhoneTextView, "field 'mPlacePhoneTextView'", TextView.class);
    placePhoneView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // dispatched, so a double tap calls placeCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.placeCall();
      }
    });
    target.mConsignorTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_consignorTextView, "field 'mConsignorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_consignorPhoneTextView, "field 'mConsignorPhoneTextView' and method 'consignorCall'");
    target.mConsignorPhoneTextView = Utils.castView(view, R.id.activity_goods_detail_consignorPhoneTextView, "field 'mConsignorPhoneTextView'", TextView.class);
    consignorPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.consignorCall();
      }
    });
    target.mConsigneeTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_consigneeTextView, "field 'mConsigneeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_consigneePhoneTextView, "field 'mConsigneePhoneTextView' and method 'consigneeCall'");
    target.mConsigneePhoneTextView = Utils.castView(view, R.id.activity_goods_detail_consigneePhoneTextView, "field 'mConsigneePhoneTextView'", TextView.class);
    consigneePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.consigneeCall();
      }
    });
    target.mLoadingPlaceTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_loadingPlaceTextView, "field 'mLoadingPlaceTextView'", TextView.class);
    target.mDestinationTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_destinationTextView, "field 'mDestinationTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_priceTextView, "field 'mPriceTextView'", TextView.class);
    target.mDetachedTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_detachedTextView, "field 'mDetachedTextView'", TextView.class);
    target.mRemainTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_remainTextView, "field 'mRemainTextView'", TextView.class);
    target.mVehicleLengthTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_vehicleLengthTextView, "field 'mVehicleLengthTextView'", TextView.class);
    target.mVehicleWeightTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_vehicleWightTextView, "field 'mVehicleWeightTextView'", TextView.class);
    target.mLoadingDaysTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_loadingDaysTextView, "field 'mLoadingDaysTextView'", TextView.class);
    target.mValidTimeTextView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_validTimeTextView, "field 'mValidTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_grabButton, "field 'mGrabButton' and method 'grab'");
    target.mGrabButton = Utils.castView(view, R.id.activity_goods_detail_grabButton, "field 'mGrabButton'", TextView.class);
    grabButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        GoodsDetailActivity activity = target;
        // The whole grab action is gated on this state check; when it returns false, the click
        // does nothing.
        if (StateHolder.Holder.INSTANCE.state.check(activity)) {
          // hidden goods: call the shipper instead of grabbing
          if (!TextUtils.isEmpty(activity.goodsInfo.ishide) && activity.goodsInfo.ishide.equals("1")) {
            // When ishide is "1" but facetel is empty, only a toast is shown and no call record is
            // saved.
            if (!TextUtils.isEmpty(activity.goodsInfo.facetel)) {
              GoodsInfo goodsInfo = activity.goodsInfo;
              // The call record is saved before the dial intent is started, so it is stored even
              // if the call screen is dismissed.
              activity.saveCallRecord(goodsInfo.facetel, goodsInfo.deliverusername);
              activity.startActivity(GsonUtil.getCallIntent(activity.goodsInfo.facetel));
            } else {
              AndroidUtils.showToast("\u6682\u65e0\u8054\u7cfb\u65b9\u5f0f");
            }
          } else {
            // The refresh is posted before billno is checked, so it also fires when the request is
            // later abandoned.
            AndroidUtils.postRefreshOrderItem(2);
            // Both casts require the activity's presenter to be a ConsignmentPresenter; any other
            // type throws ClassCastException here.
            OrderPresenter orderPresenter = (OrderPresenter) activity.presenter;
            GoodsInfo goodsInfo = activity.goodsInfo;
            ConsignmentPresenter consignmentPresenter = (ConsignmentPresenter) orderPresenter;
            // An empty bill number stops the flow with a message, and no request map is built.
            if (TextUtils.isEmpty(goodsInfo.billno)) {
              consignmentPresenter.view.showMessage("\u8d27\u6e90\u5355\u4fe1\u606f\u6709\u8bef\uff0c\u8bf7\u91cd\u65b0\u6253\u5f00\u754c\u9762");
            } else {
              String latitude = goodsInfo.latitude;
              String longitude = goodsInfo.longitude;
              // Missing coordinates are sent as empty strings, so the map never holds null for
              // latitude or longitude.
              String lat = TextUtils.isEmpty(latitude) ? "" : latitude;
              String lng = TextUtils.isEmpty(longitude) ? "" : longitude;
              HashMap<String, String> map = new HashMap<>();
              map.put("billno", goodsInfo.billno);
              map.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
              map.put("tradprice", goodsInfo.baseprice);
              map.put("longitude", lng);
              map.put("latitude", lat);
              // For detachable goods, tradweight is the smaller of detachweight and leftweight.
              // For example, detachweight 10 and leftweight 6 give tradweight 6, and the map goes
              // to showOrderMap. Detachweight 5 and leftweight 6 give tradweight 5, and orders
              // load directly. Equal weights count as not greater and also load directly.
              if (!TextUtils.isEmpty(goodsInfo.detachable) && goodsInfo.detachable.equals("1")) {
                // detachable goods: never trade more than what is left
                if (GsonUtil.parseDouble(goodsInfo.detachweight) > GsonUtil.parseDouble(goodsInfo.leftweight)) {
                  map.put("tradweight", goodsInfo.leftweight);
                } else {
                  map.put("tradweight", goodsInfo.detachweight);
                }
                // The same comparison is repeated here to choose between showing the map and
                // loading orders.
                if (GsonUtil.parseDouble(goodsInfo.detachweight) > GsonUtil.parseDouble(goodsInfo.leftweight)) {
                  consignmentPresenter.view.showOrderMap(map);
                } else {
                  consignmentPresenter.loadOrders(map, true);
                }
              } else {
                // Non-detachable goods always trade the whole remaining weight.
                map.put("tradweight", goodsInfo.leftweight);
                consignmentPresenter.loadOrders(map, true);
              }
            }
          }
        }
      }
    });
    // These views are bound as fields only and get no listener, so unbind merely nulls them.
    target.ll_dingjin_body = Utils.findRequiredViewAsType(source, R.id.ll_dingjin_body, "field 'll_dingjin_body'", LinearLayout.class);
    target.tv_dingjin_num = Utils.findRequiredViewAsType(source, R.id.tv_dingjin_num, "field 'tv_dingjin_num'", TextView.class);
    target.tv_fuwu_num = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_num, "", TextView.class);
    target.tv_beizhu_text = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_text, "", TextView.class);
    target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_bottomLinearLayout, "field 'mBottomLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_goods_detail_recyclerView, "field 'mRecyclerView'", YCRefreshView.class);
    // The icon views get a listener but no activity field. They call the same activity methods as
    // the matching text views, so tapping the icon or the number behaves alike.
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_placePhoneImageView, "method 'placeCall'");
    placePhoneImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.placeCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_consignorPhoneImageView, "method 'consignorCall'");
    consignorPhoneImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.consignorCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_consigneePhoneImageView, "method 'consigneeCall'");
    consigneePhoneImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.consigneeCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_goods_detail_copyNumberTextView, "method 'copyNumber'");
    copyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        GoodsDetailActivity activity = target;
        GoodsInfo goodsInfo = activity.goodsInfo;
        // A null goodsInfo or an empty bill number leaves the clipboard untouched and only shows a
        // toast.
        if (goodsInfo != null && !TextUtils.isEmpty(goodsInfo.billno)) {
          ((ClipboardManager) activity.getSystemService("clipboard"))
                  .setPrimaryClip(ClipData.newPlainText("", activity.goodsInfo.billno));
          AndroidUtils.showToast("");
        } else {
          AndroidUtils.showToast("");
        }
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, while the local copy is kept to null the activity's view fields
    // below.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mNumberTextView = null;
    target.mGoodsTypeTextView = null;
    target.mPlaceTextView = null;
    target.mPlacePhoneTextView = null;
    target.mConsignorTextView = null;
    target.mConsignorPhoneTextView = null;
    target.mConsigneeTextView = null;
    target.mConsigneePhoneTextView = null;
    target.mLoadingPlaceTextView = null;
    target.mDestinationTextView = null;
    target.mPriceTextView = null;
    target.mDetachedTextView = null;
    target.mRemainTextView = null;
    target.mVehicleLengthTextView = null;
    target.mVehicleWeightTextView = null;
    target.mLoadingDaysTextView = null;
    target.mValidTimeTextView = null;
    target.mGrabButton = null;
    target.ll_dingjin_body = null;
    target.tv_dingjin_num = null;
    target.tv_fuwu_num = null;
    target.tv_beizhu_text = null;
    target.mBottomLinearLayout = null;
    target.mRecyclerView = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // handlers that capture the activity.
    placePhoneView.setOnClickListener(null);
    placePhoneView = null;
    consignorPhoneView.setOnClickListener(null);
    consignorPhoneView = null;
    consigneePhoneView.setOnClickListener(null);
    consigneePhoneView = null;
    grabButtonView.setOnClickListener(null);
    grabButtonView = null;
    placePhoneImageView.setOnClickListener(null);
    placePhoneImageView = null;
    consignorPhoneImageView.setOnClickListener(null);
    consignorPhoneImageView = null;
    consigneePhoneImageView.setOnClickListener(null);
    consigneePhoneImageView = null;
    copyNumberView.setOnClickListener(null);
    copyNumberView = null;
  }
}
