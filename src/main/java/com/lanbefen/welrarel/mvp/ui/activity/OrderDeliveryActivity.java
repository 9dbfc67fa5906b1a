/*
 * Delivery sign-off screen for one order, built on the inherited orderInfo, presenter, location
 * fields and picture lists. initViews fills the weight fields from orderInfo, starts the
 * five-minute confirm window, and checks location permissions and providers. The commit handler in
 * the view binding validates the input and calls handleDeliverySubmit. That method either runs the
 * inherited vehicle-location check or goes straight to submitDeliveryWithLocation. On success,
 * submitDeliveryWithLocation refreshes the order list, reports the shipping note and shows the
 * result dialogs. The static helpers act on an activity passed in as an argument.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.Manifest;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fgs.common.CommonResponse;
import com.fgs.common.widget.itemView.InputItemView;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.EvidenceSerializableMap;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.common.base.permission.PermissionHelper;
import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;
import app.ui.dialog2.EvidenceTipDialog;
import app.welrarel.listener.DeliveryDialogCloseListener;
import app.welrarel.listener.DeliveryDialogListener;
import app.welrarel.listener.DeliveryLocationListener;
import app.welrarel.listener.DeliveryPermissionListener;
import app.welrarel.listener.DeliveryResponseCallback;
import app.welrarel.listener.OrderDeliveryBankCardListener;
import app.welrarel.listener.OrderDeliveryNoopListener;
import app.welrarel.listener.OrderDeliveryPermissionCallback;
import app.welrarel.listener.OrderDeliveryRefreshListener;
import app.widget.dialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述: 交货签收
 */
public class OrderDeliveryActivity extends OrderOperateActivity{
    @BindView(R.id.activity_order_delivery_tradWeightInputItemView)
    public InputItemView mTradWeightInputItemView;
    @BindView(R.id.activity_order_delivery_loadWeightInputItemView)
    public InputItemView mLoadWeightInputItemView;
    @BindView(R.id.activity_order_delivery_weightInputItemView)
    public InputItemView mWeightInputItemView;
    @BindView(R.id.activity_order_delivery_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_order_delivery_vehicleImageRecyclerView)
    public RecyclerView mVehicleImageRecyclerView;
    @BindView(R.id.activity_cangchu_recyclerView)
    public RecyclerView activity_cangchu_recyclerView;
    /**
     * Load weight shown in both weight fields; initViews takes it from tranweightconfirm, or from
     * tranweight when that is empty.
     */
    public String tranWeight;
    /**
     * Start of the five-minute window that the commit handler checks; initViews sets it, and it is
     * reset each time that window is found exceeded.
     */
    public long lastConfirmTime = 0L;
    /**
     * Set by the view binding the first time the example button is tapped.
     */
    public PopupWindow shiliPopup;
    /**
     * Stays empty unless orderInfo carries a non-empty destinationtel.
     */
    public String destinationTel = "";
    /**
     * Message body of the bank-card dialog shown after a successful submit.
     */
    public String bankCardInfo = "";
    @BindView(R.id.iptv_zhuangche_money)
    public InputItemView iptv_zhuangche_money;
    @BindView(R.id.iptv_zc_price)
    public InputItemView iptv_zc_price;
    @BindView(R.id.iptv_cc_price)
    public InputItemView iptv_cc_price;

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_delivery;
    }

    @Override
    public void initViews() {
        // Runs before titleBar and orderInfo are read below, since both come from the base class.
        super.initViews();
        TextView rightText = titleBar.rightTextView;
        if (rightText != null) {
            rightText.setText("确认交货");
        }
        if (orderInfo != null) {
            dispatchNo = orderInfo.dispatchno;
            mTradWeightInputItemView.setContent(orderInfo.tradweight);
            // A confirmed load weight takes priority. With tranweightconfirm "30" and tranweight
            // "31", both weight fields show 30, so the delivery weight starts equal to the load
            // weight.
            if (!TextUtils.isEmpty(orderInfo.tranweightconfirm)) {
                tranWeight = orderInfo.tranweightconfirm;
            } else {
                tranWeight = orderInfo.tranweight;
            }
            mLoadWeightInputItemView.setContent(tranWeight);
            mWeightInputItemView.setContent(tranWeight);
            if (!TextUtils.isEmpty(orderInfo.destinationtel)) {
                destinationTel = orderInfo.destinationtel;
            }
        }
        // Opening the screen starts the window; a commit more than 300000 ms (5 minutes) later is
        // turned back by the binding.
        lastConfirmTime = AndroidUtils.currentTimeMillis();
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Android 10), so it is requested only
        // there; fine location is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PermissionHelper().request(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION, new DeliveryPermissionListener(this));
        }
        new PermissionHelper().request(this, Manifest.permission.ACCESS_FINE_LOCATION, new OrderDeliveryPermissionCallback(this));
        LocationManager locationManager
                = (LocationManager) getSystemService(LOCATION_SERVICE);
        // getting GPS status
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        boolean isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // The user is told to turn on location only when both the GPS and the network providers
        // are off; the dialog's button uses OrderDeliveryNoopListener.
        if (!isGPSEnabled && !isNetworkEnabled) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.message = "手机未开启定位功能,请先开启手机定位功能";
            builder.positiveText = "确定";
            builder.positiveListener = new OrderDeliveryNoopListener(this);
            builder.show();
        }
    }

    /**
     * Each numbered getter hands one of this screen's bound lists to the base class.
     */
    @Override
    public RecyclerView getRecyclerView16() {
        return activity_cangchu_recyclerView;
    }

    @Override
    public RecyclerView getRecyclerView11() {
        return mRecyclerView;
    }

    @Override
    public RecyclerView getRecyclerView10() {
        return mVehicleImageRecyclerView;
    }

    /**
     * Static forwarders to the instance methods, taking the activity as an argument.
     */
    public static void submitDelivery(OrderDeliveryActivity activity, Map<String, String> params) {
        activity.handleDeliverySubmit(params);
    }

    public static void uploadDelivery(OrderDeliveryActivity activity, Map<String, String> params) {
        activity.submitDeliveryWithLocation(params);
    }

    public final void handleDeliverySubmit(Map<String, String> params) {
        // Null or empty params stop here with a toast asking the user to reopen the screen.
        if (params == null || params.isEmpty()) {
            AndroidUtils.showToast("获取交货信息失败，请重新进入当前界面");
            return;
        }
        // The vehicle_location preference defaults to true, so the inherited check on
        // orderInfo.vehiclenum runs before the upload unless the preference is stored as false.
        boolean isNeedUpload = UserInfoStore.Holder.INSTANCE.preferences.getBoolean("vehicle_location", true);
        if (isNeedUpload) {
            checkVehicleLocationAndUpload(orderInfo.vehiclenum, params);
        } else {
            submitDeliveryWithLocation(params);
        }
    }

    public final void submitDeliveryWithLocation(Map<String, String> params) {
        presenter.submitReceipt(this, params, true, bindToLifecycle(), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                CommonResponse response = (CommonResponse) data;
                // Only code 20000 counts as success; any other code shows the server message and
                // leaves the screen unchanged.
                if (response.getCode() == 20000) {
                    AndroidUtils.postRefreshOrderList();
                    reportShippingNote(OrderDeliveryActivity.this);             //上报电子运单
                    showDeliverySuccessDialog(OrderDeliveryActivity.this);      //签收成功
                    //显示银行信息弹框
                    AlertDialog.Builder builder = new AlertDialog.Builder(OrderDeliveryActivity.this);
                    // The bank-card dialog is built non-cancelable. The user leaves it through the
                    // finish button (OrderDeliveryRefreshListener) or the change-card button
                    // (OrderDeliveryBankCardListener).
                    builder.title = "银行卡信息";
                    builder.message = bankCardInfo;
                    builder.positiveText = "交货完成";
                    builder.positiveListener = new OrderDeliveryRefreshListener(OrderDeliveryActivity.this);
                    builder.negativeText = "修改银行卡";
                    builder.negativeListener = new OrderDeliveryBankCardListener(OrderDeliveryActivity.this);
                    builder.cancelable = false;
                    builder.canceledOnTouchOutside = false;
                    builder.cancelable = false;
                    builder.show();
                } else {
                    AndroidUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onError(ApiError apiError) {
                // On failure, only the error message is shown; no state changes.
                AndroidUtils.showToast(apiError.message);
            }
        });
    }

    // 交货成功后上报电子运单
    public static void reportShippingNote(OrderDeliveryActivity activity) {
        String bondNumber = activity.orderInfo.depositamount;
        try {
            Double.valueOf(bondNumber).doubleValue();
        } catch (Exception e) {
            Log.e("fei", e.toString());
        }
        // The shipping note is reported only for orders whose isinvoice is "1"; other orders skip
        // the report entirely.
        if ("1".equals(activity.orderInfo.isinvoice)) {
            ShippingNoteInfo shippingInfo = new ShippingNoteInfo();
            shippingInfo.setShippingNoteNumber(activity.orderInfo.dispatchno);
            // The serial number is fixed at "0000". The area codes come from the order, and the
            // end location text is the activity's current address.
            shippingInfo.setSerialNumber("0000");
            shippingInfo.setStartCountrySubdivisionCode(activity.orderInfo.delivercitycode);
            shippingInfo.setEndCountrySubdivisionCode(activity.orderInfo.destinationcitycode);
            shippingInfo.setStartCountrySubdivisionCode(activity.orderInfo.delivercitycode);
            shippingInfo.setEndCountrySubdivisionCode(activity.orderInfo.destinationcitycode);
            shippingInfo.setStartLocationText(activity.orderInfo.deliverprovince + activity.orderInfo.delivercity + activity.orderInfo.delivercounty);
            shippingInfo.setEndLocationText(activity.address);
            try {
                // If a coordinate string fails to parse, the exception is logged and the note is
                // still sent with whatever coordinates were set before the failure.
                shippingInfo.setStartLongitude(Double.valueOf(activity.longitude));
                shippingInfo.setStartLatitude(Double.valueOf(activity.latitude));
                shippingInfo.setEndLongitude(Double.valueOf(activity.longitude));
                shippingInfo.setEndLatitude(Double.valueOf(activity.latitude));//设置发货和送达位置
            } catch (Exception e) {
                Log.e("fei", e.toString());
            }
            // LocationOpenApi.stop receives the one-note array, the vehicle number and
            // MainActivity.driverName; DeliveryLocationListener gets the outcome.
            ShippingNoteInfo[] shippingNoteArray = new ShippingNoteInfo[]{shippingInfo};
            //上报外运电子运单
            LocationOpenApi.stop(activity, activity.orderInfo.vehiclenum, MainActivity.driverName, "", shippingNoteArray,
                    new DeliveryLocationListener(activity));
        }
    }

    @Override
    public void showUploadChoiceDialog(Map<String, String> params) {
        // Offers two paths for the same params: upload a machine-printed delivery slip, or submit
        // directly.
        EvidenceTipDialog dialog = new EvidenceTipDialog(this);
        dialog.text = "上传机打交货单据";
        dialog.loadingClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // type "5" is written into the caller's map itself, so that same map carries it
                // into the evidence screen.
                params.put("type", "5");
                openEvidenceActivity(OrderDeliveryActivity.this, params);
            }
        };
        dialog.uploadedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The other button skips the evidence step and submits through uploadDelivery.
                uploadDelivery(OrderDeliveryActivity.this, params);
            }
        };
        dialog.show();
    }

    @Override
    public void uploadWithoutLocation(Map<String, String> params) {
        // Skips the vehicle-location step and posts the receipt directly.
        submitDeliveryWithLocation(params);
    }

    public static void openEvidenceActivity(OrderDeliveryActivity activity, Map<String, String> params) {
        // Bundle extras need a Serializable, so the map is wrapped in EvidenceSerializableMap
        // under the key evidenceMap for OrderEvidenceActivityWithLocation.
        EvidenceSerializableMap map = new EvidenceSerializableMap();
        map.setMap(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable("evidenceMap", map);
        activity.openActivity(OrderEvidenceActivityWithLocation.class, bundle);
    }

    public static void sendDeliveryMessage(OrderDeliveryActivity activity, String eventType, String msg) {
        // Any exception, for example from a null orderInfo, is logged and caught here, so a failed
        // report does not propagate to the caller.
        try {
            Map<String, String> params = new HashMap<>();
            // act carries the event type, outTradeNo the dispatch number and msg the text;
            // DeliveryResponseCallback handles the reply.
            params.put("act", eventType);
            params.put("outTradeNo", activity.orderInfo.dispatchno);
            params.put("msg", msg);
            activity.presenter.reportAction(activity, params, false, activity.bindToLifecycle(), new DeliveryResponseCallback(activity));
        } catch (Exception e) {
            Log.e("fei", e.toString());
        }
    }

    public static void showDeliverySuccessDialog(OrderDeliveryActivity activity) {
        // A non-empty deliveryMessage stored in preferences replaces the default text; an empty or
        // missing one falls back to 交货成功.
        String message = UserInfoStore.Holder.INSTANCE.preferences.getString("deliveryMessage", "");
        if (TextUtils.isEmpty(message)) {
            message = "交货成功";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.title = "交货成功";
        builder.message = message;
        builder.positiveText = "查看";
        // The positive button goes to DeliveryDialogListener and the negative button to
        // DeliveryDialogCloseListener. Like the bank-card dialog, this one is built
        // non-cancelable.
        builder.positiveListener = new DeliveryDialogListener(activity);
        builder.negativeText = "返回";
        builder.negativeListener = new DeliveryDialogCloseListener(activity);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        builder.show();
    }

    /**
     * Left empty, so place messages are ignored on this screen.
     */
    @Override
    public void showPlace(String message) {
    }
}
