/*
 * Drives the confirm-loading screen for one order: it fills both weight fields with
 * orderInfo.tradweight, sets the current time, asks for location permissions and warns when no
 * location provider is on. commit checks the form and both picture lists, copies the location into
 * MainActivity statics, starts location reporting and builds the request map. After more than five
 * minutes on the page it asks for new photos instead of sending; otherwise it goes through
 * checkVehicleLocationAndUpload in the parent. That method calls back into uploadWithoutLocation
 * or showUploadChoiceDialog, and either can end in submitLoading, whose success path refreshes the
 * order list, may start shipping-note reporting and shows a result dialog.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.fgs.common.CommonResponse;
import com.fgs.common.widget.itemView.InputItemView;
import com.fgs.common.widget.itemView.SettingItemView;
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
import app.ui.dialog2.EvidenceTipDialog;
import app.welrarel.listener.LoadingDialogListener;
import app.welrarel.listener.LoadingLocationListener;
import app.welrarel.listener.LoadingPermissionListener;
import app.welrarel.listener.OrderLoadingNoopListener;
import app.welrarel.listener.LoadingResponseCallback;
import app.welrarel.listener.OrderLoadingDismissClickListener;
import app.welrarel.listener.OrderLoadingFinishListener;
import app.welrarel.listener.OrderLoadingPermissionCallback;
import app.welrarel.listener.OrderLoadingRefreshListener;
import app.welrarel.listener.OrderLoadingTimeSelectListener;
import app.prefs.UserInfoStore;
import app.media.helper.image.util.ImageUtils;
import app.widget.dialog.AlertDialog;
import app.common.util.GsonUtil;
import common.view.picker.time.TimePicker;
import common.view.picker.time.options.TimePickerOptions;
import app.ui.kit.widget.picker.view.option.TimePickerType;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Views are bound through Butterknife; orderInfo, presenter, titleBar, latitude, longitude, the
 * address fields and pictureIds10/pictureIds11 are not declared here and are used as inherited.
 */
public class OrderLoadingActivity extends OrderOperateActivity
{
    /**
     * Created on the first tap of either tv_shili link and reused afterwards; its content view
     * fills the whole screen.
     */
    public PopupWindow shiLiPopupWindow;

    @BindView(R.id.activity_order_loading_placeInputItemView)
    public InputItemView mPlaceInputItemView;
    @BindView(R.id.activity_order_loading_weightInputItemView)
    public InputItemView mWeightInputItemView;
    @BindView(R.id.activity_order_loading_tradWeightInputItemView)
    public InputItemView mTradWeightInputItemView;
    @BindView(R.id.activity_order_loading_timeSettingItemView)
    public SettingItemView mTimeSettingItemView;
    @BindView(R.id.activity_order_loading_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_order_loading_vehicleImageRecyclerView)
    public RecyclerView mVehicleImageRecyclerView;
    @BindView(R.id.activity_order_loading_imageView)
    public PhotoView mImageView;

    /**
     * Built on the first selectTime call and reused, so every later show keeps the same options
     * and listener.
     */
    public TimePicker timePicker;

    /**
     * Counts the non-empty addresses passed to showPlace; only the first one leaves the uploaded
     * pictures in place.
     */
    public int locationChangeCount = 0;

    // 用于判断页面停留时长的起始时间，单位毫秒
    public long lastCommitTime = 0;


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_order_loading;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * Slot 16 gets no list on this screen, while slots 10 and 11 map to the two recycler views
     * bound above.
     */
    @Override
    public RecyclerView getRecyclerView16() {
        return null;
    }

    @Override
    public RecyclerView getRecyclerView10() {
        return mVehicleImageRecyclerView;
    }

    @Override
    public RecyclerView getRecyclerView11() {
        return mRecyclerView;
    }

    @Override
    public void initViews()
    {
        // Runs before anything else here, since titleBar and orderInfo are read right after it.
        super.initViews();

        if (titleBar.titleTextView != null) {
            titleBar.titleTextView.setText("确认装货");
        }

        // Both fields start at tradweight, so an untouched loaded weight equals the grab weight
        // and passes the not-greater check in commit.
        if (orderInfo != null) {
            mTradWeightInputItemView.setContent(orderInfo.tradweight);
            mWeightInputItemView.setContent(orderInfo.tradweight);
        }

        try {
            // The zone is fixed at GMT+08, so the default weighing time does not depend on the
            // device time zone; a formatting failure is only logged and leaves the field as the
            // layout set it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String timeNow = sdf.format(new Date(System.currentTimeMillis()));
            mTimeSettingItemView.setContent(timeNow);
        } catch (Exception e) {
            Log.e("fei", e.toString());
        }

        // Starts the stay timer that commit checks; only a commit refused for staying too long
        // resets it.
        lastCommitTime = AndroidUtils.currentTimeMillis();

        
        // Background location permission exists only from Android 10 (API Q), so it is requested
        // only there, while fine location is requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			PermissionHelper permissionHelper = new PermissionHelper();
        	permissionHelper.request(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION, new LoadingPermissionListener(this));
        }


        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.request(this, Manifest.permission.ACCESS_FINE_LOCATION, new OrderLoadingPermissionCallback(this));

        // Warns only when both the GPS and the network provider are off; either one being enabled
        // is enough to skip the dialog.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_ok = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if(!gps_ok && !network_ok)
		{
           AlertDialog.Builder builder = new AlertDialog.Builder(this);
           builder.message = "手机未开启定位功能,请先开启手机定位功能";
           builder.positiveText =  "确定"; 
           builder.positiveListener = new OrderLoadingNoopListener(this);
           builder.show();
        }
    }

    /**
	 * 选择司磅时间
	 * */
    @OnClick({R.id.activity_order_loading_timeSettingItemView})
    public void selectTime()
    {
        // Hiding the keyboard is best effort: an exception is printed and the picker still opens.
        try {
            GsonUtil.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

		if(timePicker == null)
		{
			OrderLoadingTimeSelectListener listner = new OrderLoadingTimeSelectListener(this);
			// The options are filled once here; the picked time goes to
			// OrderLoadingTimeSelectListener rather than back to this method.
			TimePickerOptions timePickerOptions = new TimePickerOptions(2);
			timePickerOptions.context = this;
			timePickerOptions.listener = listner;
			timePickerOptions.submitColor = getResources().getColor(R.color.colorAccent);
			timePickerOptions.cancelColor = getResources().getColor(R.color.colorAccent);
			timePickerOptions.type = TimePickerType.ALL.mType;
			timePickerOptions.title = "请选择司磅时间";
			timePicker = new TimePicker(timePickerOptions);
		}
        
        timePicker.show();
    }

    @OnClick({R.id.tv_shili_image_one, R.id.tv_shili_image_two})
    public void showShiLiPop()
    {
        // Both tv_shili ids share this one popup; it is focusable, and a tap on its iv_empty image
        // goes to OrderLoadingDismissClickListener.
        if (shiLiPopupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shili_layout, null);
            shiLiPopupWindow = new PopupWindow(contentView);
            shiLiPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            shiLiPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            shiLiPopupWindow.setFocusable(true);

            ImageView mImageView = contentView.findViewById(R.id.iv_empty);
            mImageView.setOnClickListener(new OrderLoadingDismissClickListener(this));
        }

        // The place field serves only as the anchor for the window; with MATCH_PARENT width and
        // height, BOTTOM gravity and zero offsets the popup covers the whole screen.
        shiLiPopupWindow.showAtLocation(mPlaceInputItemView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reached from checkVehicleLocationAndUpload when the vehicle location lookup gives no usable
     * result; one button sends the map to the evidence screen, the other submits it unchanged.
     */
    @Override
    public void showUploadChoiceDialog(final Map<String, String> params) {
        final EvidenceTipDialog dialog = new EvidenceTipDialog(this);
        dialog.text = "上传机打装车单据";
        dialog.loadingClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Changes the caller's map in place, so the evidence screen gets every field built
                // in commit plus type.
                params.put("type", "2");
                openEvidenceActivity(OrderLoadingActivity.this, params);
            }
        };
        dialog.uploadedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                submitLoading(params);
            }
        };
        dialog.show();
    }

    /**
     * Map is not a Serializable type, so the raw map is wrapped in EvidenceSerializableMap before
     * it goes into the Bundle under the key evidenceMap.
     */
    public static void openEvidenceActivity(OrderLoadingActivity activity, Map params) {
        EvidenceSerializableMap serializableMap = new EvidenceSerializableMap();
        serializableMap.setMap(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable("evidenceMap", serializableMap);
        activity.openActivity(OrderEvidenceActivityWithLocation.class, bundle);
    }

    /**
     * Submits at once; the parent picks this path for an empty vehicle number, a failed lookup, or
     * a lookup that returns a result.
     */
    @Override
    public void uploadWithoutLocation(Map<String, String> params) {
        submitLoading(params);
    }

    /**
     * Sends params through presenter.receiveWebsiteOrder, tied to this activity's lifecycle; only
     * response code 20000 counts as success, and any other code or an error just shows its message
     * and leaves the form as it is for another try.
     */
    public final void submitLoading(final Map<String, String> params) {
        ApiCallback callback = new ApiCallback()
        {
            @Override
            public void onSuccess(Object result)
            {
                CommonResponse response = (CommonResponse) result;
                if (response.getCode() == 20000) {
                    // On success the order-list refresh is posted first, then shipping-note
                    // reporting may start, then the result dialog appears.
                    AndroidUtils.postRefreshOrderList();

                    uploadShippingNote(OrderLoadingActivity.this);

                    AlertDialog.Builder builder = new AlertDialog.Builder(OrderLoadingActivity.this);
                    builder.title = "装货成功";

                    builder.positiveText = "查看";
                    builder.positiveListener = new LoadingDialogListener(OrderLoadingActivity.this);
                    builder.negativeText = "返回首页";
                    builder.negativeListener = new OrderLoadingFinishListener(OrderLoadingActivity.this);

                    // The back key and outside touches cannot close the dialog, so the user has to
                    // pick one of its two buttons.
                    builder.cancelable = false;
                    builder.canceledOnTouchOutside = false;
                    builder.cancelable = false;
                    builder.show();
                } else {
                    AndroidUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onError(ApiError error)
            {
                AndroidUtils.showToast(error.message);
            }
        };

        presenter.receiveWebsiteOrder(this, params, true, bindToLifecycle(), callback);
    }

    /**
     * Does nothing unless orderInfo.isinvoice is "1"; in that case it builds a single
     * ShippingNoteInfo from the order's dispatch number, city codes and place names, and passes it
     * to LocationOpenApi.start with the vehicle number and MainActivity.driverName.
     */
    public static void uploadShippingNote(OrderLoadingActivity activity){
        String depositAmount = activity.orderInfo.depositamount;

        try {
            Double.valueOf(depositAmount).doubleValue();
        } catch (Exception e) {
            Log.e("fei", e.toString());
        }

        if ("1".equals(activity.orderInfo.isinvoice)) {
            ShippingNoteInfo[] shippingInfo = new ShippingNoteInfo[1];
            ShippingNoteInfo siInfo = new ShippingNoteInfo();
            siInfo.setShippingNoteNumber(activity.orderInfo.dispatchno);
            siInfo.setSerialNumber("0000");
            siInfo.setStartCountrySubdivisionCode(activity.orderInfo.delivercitycode);
            siInfo.setEndCountrySubdivisionCode(activity.orderInfo.destinationcitycode);
            siInfo.setStartCountrySubdivisionCode(activity.orderInfo.delivercitycode);
            siInfo.setEndCountrySubdivisionCode(activity.orderInfo.destinationcitycode);
            // The place texts join province, city and county with no separator; a null part
            // becomes the text null.
            siInfo.setStartLocationText(activity.orderInfo.deliverprovince + activity.orderInfo.delivercity + activity.orderInfo.delivercounty);
            siInfo.setEndLocationText(activity.orderInfo.destinationprovince + activity.orderInfo.destinationcity + activity.orderInfo.destinationcounty);
            // The activity's coordinates are strings, and if one fails to parse, that coordinate
            // and every one after it stay unset; the failure is only logged.
            try {
                siInfo.setStartLongitude(Double.valueOf(activity.longitude));
                siInfo.setStartLatitude(Double.valueOf(activity.latitude));
                siInfo.setEndLongitude(Double.valueOf(activity.longitude));
                siInfo.setEndLatitude(Double.valueOf(activity.latitude));
            } catch (Exception e) {
                Log.e("fei", e.toString());
            }

            shippingInfo[0] = siInfo;
            LocationOpenApi.start(activity, activity.orderInfo.vehiclenum, MainActivity.driverName, "", shippingInfo, new LoadingLocationListener(activity));
        }
    }

    /**
     * The checks run in a fixed order and the first failure shows its message and returns: grab
     * weight present, loaded weight present, not zero, not above the grab weight, place, time,
     * vehicle photos, receipts.
     */
    @OnClick(R.id.activity_order_loading_commitButton)
    protected void commit()
    {
        String tradWeight = mTradWeightInputItemView.getContent();
        if (TextUtils.isEmpty(tradWeight))
        {
            AndroidUtils.showToast("获取抢单重量失败，请重新打开界面");
            return;
        }

        
        String place = mPlaceInputItemView.getContent();
        String weight = mWeightInputItemView.getContent();
        String time = mTimeSettingItemView.getContent();

        // 监测装货重量正确性
        if (TextUtils.isEmpty(weight))
        { 
            showMessage(getString(R.string.tip_input_loading_weight));
            return;
        }

        // 装货重量不能为0
        if (GsonUtil.parseDouble(weight) == 0) 
        {
            showMessage(getString(R.string.tip_loading_weight_can_not_zero));
            return;
        }

        // Only a compareNumber result of 1 stops the commit here, with the
        // not-greater-than-grab-weight message.
        if (AndroidUtils.compareNumber(weight, tradWeight) == 1) 
        {
            showMessage(getString(R.string.tip_can_not_greater_than_grab_weight));
            return;
        }

        // 监测司磅地点
        if (TextUtils.isEmpty(place)) 
        {
            showMessage(getString(R.string.tip_input_weigh_man_place));
            return;
        }
        // 司磅时间
        if (TextUtils.isEmpty(time)) 
		{
            showMessage(getString(R.string.tip_select_weigh_man_time));
            return;
        }
        
        String vehicleImage = ImageUtils.join(pictureIds10);
        if (TextUtils.isEmpty(vehicleImage)) {
            showMessage(getString(R.string.tip_select_loading_weight_vehicle_image));
			return;
        }
        final String receipts = ImageUtils.join(pictureIds11);
        if (TextUtils.isEmpty(receipts)) {
            showMessage(getString(R.string.tip_select_loading_weight_receipts));
            return;
        }

        // 单据信息齐全，开始进行装货确认
        try {
            MainActivity.currentLatitude = Double.valueOf(latitude);
            MainActivity.currentLongitude = Double.valueOf(longitude);
            MainActivity.description = address;

            MainActivity.province = province;
            MainActivity.city = city;
            MainActivity.area = district;
        } catch (Exception e) {
            Log.i("fei", "地址获取错误");
        }
        // Location reporting starts on every commit that passes validation, before the stay-time
        // check and the submission.
        MainActivity.uploadLocation(this, 1);

        try {
            double latitude = GsonUtil.parseDouble(this.latitude);
            double longitude = GsonUtil.parseDouble(this.longitude);

            // A value above 1000 cannot be a latitude in degrees, so both coordinates are divided
            // by 600000 and rounded half-up to six places; for example, latitude 18000000 becomes
            // 30.0. Only latitude is tested, and the local doubles shadow the fields, so the
            // rewritten fields are what go into params.
            if (1000 < latitude) {
                // 纬度超出正常范围时按比例换算
                this.latitude = new BigDecimal(latitude).divide(new BigDecimal(600000), 6, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
                this.longitude = new BigDecimal(longitude).divide(new BigDecimal(600000), 6, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
            }
        } catch (Exception e) {
            AndroidUtils.logLongInfo("fei", e.toString());
        }

        // The keys are sent exactly as spelled, poundpalce included, so renaming any of them
        // changes the request.
        final Map<String, String> params = new HashMap<>();
        params.put("dispatchno", dispatchNo);
        params.put("poundimg", receipts);
        params.put("loadingimg", vehicleImage);
        params.put("tranweight", weight);
        params.put("poundpalce", place);
        params.put("poundtime", time);
        params.put("tranlatitude", latitude);
        params.put("tranlongitude", longitude);

        params.put("delivercity", city);
        params.put("delivercitycode", cityCode);
        params.put("tranplace", address);

        AndroidUtils.logLongInfo("loadingConfirmParam", GsonUtil.toJson(params));

        // Example: 5 min 1 s after initViews or the last refused commit is over 300000 ms, so the
        // timer restarts and new photos are asked for instead of sending anything; a commit that
        // passes this check never resets the timer.
        long currentTime = AndroidUtils.currentTimeMillis();
        long duration = currentTime - lastCommitTime;
        if (duration > 5 * 60 * 1000) {

            // 定位已经改变且一直处于页面中，需要重新上传装车照片以获取新的定位

            lastCommitTime = currentTime;
            AlertDialog.Builder builder = new AlertDialog.Builder(OrderLoadingActivity.this);
            builder.message = "停留在本页面超过5分钟，定位已改变，请重新上传照片";

            builder.positiveText = "确定";
            builder.positiveListener = new OrderLoadingRefreshListener(OrderLoadingActivity.this);
            builder.show();

        } else {

            if (params.isEmpty()) {
                AndroidUtils.showToast("获取交货信息失败，请重新进入当前界面");
                return;
            }

            // vehicle_location defaults to true, so without a stored preference the vehicle number
            // goes through the location check first; only an explicit false submits directly.
            boolean uploadLocation = UserInfoStore.Holder.INSTANCE.preferences.getBoolean("vehicle_location", true);
            if (uploadLocation) {
                checkVehicleLocationAndUpload(orderInfo.vehiclenum, params);
            } else {
                submitLoading(params);
            }
        }
    }

    @Override
    public void showPlace(String address)
    {
        // A missing field or an empty address is ignored and not counted.
        if (mPlaceInputItemView != null && !TextUtils.isEmpty(address)) {
            mPlaceInputItemView.setContent(address);

            // 定位再次改变后提示重新上传照片
            locationChangeCount++;
            // From the second address on, both image lists (11 = receipts, 10 = vehicle, per
            // getRecyclerView11/10) are cleared.
            if (1 != locationChangeCount) {

                clearPictureSlot(11);
                clearPictureSlot(10);

                Toast.makeText(this, "定位已改变，请重新上传照片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void reportOrderAction(OrderLoadingActivity activity, String act, String msg)
    {
        // Any exception, including a null orderInfo, is only logged, so a failed report never
        // breaks the caller.
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("act", act);
            params.put("outTradeNo", activity.orderInfo.dispatchno);
            params.put("msg", msg);

            activity.presenter.reportAction(activity, params, false, activity.bindToLifecycle(), new LoadingResponseCallback(activity));
        } catch (Exception e) {
            Log.e("fei", e.toString());
        }
    }

    /**
     * Forwards a raw map to submitLoading, so it gets the same success and error handling as a
     * direct submit.
     */
    public static void submitLoadingFromDialog(OrderLoadingActivity activity, Map map) {
        activity.submitLoading(map);
    }
}
