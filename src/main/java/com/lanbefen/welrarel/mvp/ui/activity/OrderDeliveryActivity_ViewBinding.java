/*
 * Binds OrderDeliveryActivity's weight, price and image-list views, and wires two debounced
 * buttons: one shows an example-image popup, the other validates and assembles the delivery
 * submission. The commit handler checks the load weight, the delivery weight, the vehicle images
 * and the receipt images in that order, and stops with a message at the first failure. It then
 * copies the current location into MainActivity's static fields, normalises the coordinates and
 * builds the request map. Finally it shows the stale-page dialog or the weight-mismatch
 * confirmation, or calls handleDeliverySubmit. unbind clears every bound field and both listeners,
 * and may run only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import app.media.helper.image.util.ImageUtils;

import app.android.util.AndroidUtils;
import app.welrarel.listener.OrderDeliveryClearListener;
import app.welrarel.listener.OrderDeliveryDismissClickListener;
import app.welrarel.listener.OrderDeliveryMapListener;

import app.widget.dialog.AlertDialog;
import app.common.util.GsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class OrderDeliveryActivity_ViewBinding implements Unbinder {
  public OrderDeliveryActivity target;

  public View shiliButton;

  public View commitButton;

  public OrderDeliveryActivity_ViewBinding(final OrderDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.mTradWeightInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_order_delivery_tradWeightInputItemView, "field 'mTradWeightInputItemView'", InputItemView.class);
    target.mLoadWeightInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_order_delivery_loadWeightInputItemView, "field 'mLoadWeightInputItemView'", InputItemView.class);
    target.mWeightInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_order_delivery_weightInputItemView, "field 'mWeightInputItemView'", InputItemView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_delivery_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mVehicleImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_delivery_vehicleImageRecyclerView, "field 'mVehicleImageRecyclerView'", RecyclerView.class);
    target.activity_cangchu_recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_cangchu_recyclerView, "field 'activity_cangchu_recyclerView'", RecyclerView.class);
    target.iptv_zhuangche_money = Utils.findRequiredViewAsType(source, R.id.iptv_zhuangche_money, "field 'iptv_zhuangche_money'", InputItemView.class);
    target.iptv_zc_price = Utils.findRequiredViewAsType(source, R.id.iptv_zc_price, "field 'iptv_zc_price'", InputItemView.class);
    target.iptv_cc_price = Utils.findRequiredViewAsType(source, R.id.iptv_cc_price, "field 'iptv_cc_price'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_shili_image_two, "method 'showShiLiPop'");
    shiliButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        OrderDeliveryActivity activity = target;
        // the example popup is created once and reused
        if (activity.shiliPopup == null) {
          View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_shili_layout, null);
          activity.shiliPopup = new PopupWindow(popupView);
          activity.shiliPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
          activity.shiliPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
          activity.shiliPopup.setFocusable(true);
          ((ImageView) popupView.findViewById(R.id.iv_empty)).setOnClickListener(new OrderDeliveryDismissClickListener(activity));
        }
        // The popup is shown full screen at the bottom of the window; the trade-weight view only
        // supplies the window it attaches to.
        activity.shiliPopup.showAtLocation(activity.mTradWeightInputItemView, Gravity.BOTTOM, 0, 0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_delivery_commitButton, "method 'commit'");
    commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        OrderDeliveryActivity activity = target;
        String loadWeight = activity.mLoadWeightInputItemView.getContent();
        // An empty load weight stops the commit with a hint to reopen the screen, since initViews
        // fills this field from orderInfo.
        if (TextUtils.isEmpty(loadWeight)) {
          AndroidUtils.showToast("获取装车重量失败，请重新打开界面");
        } else {
          String deliveryWeight = activity.mWeightInputItemView.getContent();
          if (TextUtils.isEmpty(deliveryWeight)) {
            activity.showMessage(activity.getString(R.string.tip_input_delivery_weight));
          } else if (GsonUtil.parseDouble(deliveryWeight) == 0.0) {
            activity.showMessage(activity.getString(R.string.tip_delivery_weight_can_not_zero));
          } else if (AndroidUtils.compareNumber(deliveryWeight, loadWeight) == 1) {
            activity.showMessage(activity.getString(R.string.tip_can_not_greater_than_loading_weight));
          } else {
            // Vehicle images (pictureIds10) and receipts (pictureIds11) are both required, while
            // the pictureIds16 images are optional and may join to an empty string.
            String vehicleImages = ImageUtils.join(activity.pictureIds10);
            if (TextUtils.isEmpty(vehicleImages)) {
              activity.showMessage(activity.getString(R.string.tip_select_delivery_weight_vehicle_image));
            } else {
              String receiptImages = ImageUtils.join(activity.pictureIds11);
              if (TextUtils.isEmpty(receiptImages)) {
                activity.showMessage(activity.getString(R.string.tip_select_delivery_weight_receipts));
              } else {
                AndroidUtils.logLongInfo("", receiptImages);
                String storageImages = ImageUtils.join(activity.pictureIds16);
                try {
                  // If latitude or longitude fails to parse, the catch skips the remaining
                  // assignments, so MainActivity keeps its earlier values for those fields;
                  // uploadLocation still runs.
                  MainActivity.currentLatitude = Double.valueOf(activity.latitude);
                  MainActivity.currentLongitude = Double.valueOf(activity.longitude);
                  MainActivity.description = activity.address;
                  MainActivity.province = activity.province;
                  MainActivity.city = activity.city;
                  MainActivity.area = activity.district;
                } catch (Exception e) {
                  Log.i("fei", "地址获取错误");
                }
                // Runs before the conversion below, while the static fields hold the unconverted
                // values.
                MainActivity.uploadLocation(activity, 1);
                // coordinates above 1000 are in 1/600000 degree units and get converted to degrees
                try {
                  double lat = GsonUtil.parseDouble(activity.latitude);
                  double lng = GsonUtil.parseDouble(activity.longitude);
                  // Only latitude is tested, but both coordinates are divided when it exceeds
                  // 1000, rounded to 6 places with mode 4 (ROUND_HALF_UP). For example, latitude
                  // 18000000 becomes 30.0 and longitude 69000000 becomes 115.0.
                  if (1000.0 < lat) {
                    activity.latitude = ""
                            + new BigDecimal(lat).divide(new BigDecimal(600000), 6, 4).doubleValue();
                    activity.longitude = ""
                            + new BigDecimal(lng).divide(new BigDecimal(600000), 6, 4).doubleValue();
                  }
                } catch (Exception e) {
                  AndroidUtils.logLongInfo("fei", e.toString());
                }
                String loadingMoney = activity.iptv_zhuangche_money.getContent().toString();
                String loadingPrice = activity.iptv_zc_price.getContent();
                String storagePrice = activity.iptv_cc_price.getContent();
                HashMap<String, String> map = new HashMap<>();
                // These keys are the request field names, so keep each spelling exactly as
                // written, including recepitbill, recelveweight and recelveatitude.
                map.put("dispatchno", activity.dispatchNo);
                map.put("recepitbill", receiptImages);
                map.put("unloadimg", vehicleImages);
                map.put("recelveweight", deliveryWeight);
                map.put("driverfcimg", storageImages);
                map.put("recelvelongitude", activity.longitude);
                map.put("recelveatitude", activity.latitude);
                map.put("destinationcity", activity.city);
                map.put("destinationcitycode", activity.cityCode);
                map.put("receiveplace", activity.address);
                map.put("driverzcf", loadingPrice);
                map.put("driverccf", storagePrice);
                map.put("tempcode5", loadingMoney);
                AndroidUtils.logLongInfo("receiveConfirmParam", GsonUtil.toJson(map));
                long now = AndroidUtils.currentTimeMillis();
                // A tap more than 300000 ms after the screen opened or after this dialog last
                // appeared (for example, 6 minutes in) resets the timer. It then shows the
                // re-upload dialog instead of submitting, and OrderDeliveryClearListener handles
                // the dialog's button.
                if (now - activity.lastConfirmTime > 300000L) {
                  activity.lastConfirmTime = now;
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.message = "停留在本页面超过5分钟，定位已改变，请重新上传照片";
                  builder.positiveText = "确定";
                  builder.positiveListener = new OrderDeliveryClearListener(activity);
                  builder.show();
                } else if (AndroidUtils.compareNumber(deliveryWeight, loadWeight) == -1) {
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.message = "交货重量与承运重量不符,请确认是否提交";
                  builder.positiveText = "是，确认提交";
                  builder.negativeText = "否，从新输入";
                  builder.positiveListener = new OrderDeliveryMapListener(activity, map);
                  builder.show();
                } else {
                  // Any other result, such as 0 for equal weights, goes straight to
                  // handleDeliverySubmit.
                  activity.handleDeliverySubmit(map);
                }
              }
            }
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    OrderDeliveryActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTradWeightInputItemView = null;
    target.mLoadWeightInputItemView = null;
    target.mWeightInputItemView = null;
    target.mRecyclerView = null;
    target.mVehicleImageRecyclerView = null;
    target.activity_cangchu_recyclerView = null;
    target.iptv_zhuangche_money = null;
    target.iptv_zc_price = null;
    target.iptv_cc_price = null;

    // Clearing both listeners releases the anonymous handlers, which captured the activity.
    shiliButton.setOnClickListener(null);
    shiliButton = null;
    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
