/*
 * Lists vehicles for the phone held in UserInfoStore, page by page, and handles per-row delete,
 * set-default and edit actions. loadData sends the page, a fixed limit, that phone and the current
 * plate query through GoodsPresenter's request helper, and VehicleListCallback receives the
 * result. Every reload path goes through refreshList, which restarts from page 1: pull-to-refresh,
 * the refresh event, onReload and both success hooks. The plate query lives in vehicleNumQuery;
 * the binding's search tap sets it, and it then stays applied to later pages and reloads until
 * resetSearch clears it.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseDataListActivity;
import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleInfo;
import com.lanbefen.welrarel.mvp.ui.activity.auth.VehicleAuthActivity;

import app.account.EventType;
import app.adapter.VehicleListAdapter;
import app.api.ApiService;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.RequestHelper;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import com.hjq.toast.ToastUtils;
import app.driver.contract.DriverAuthView;
import app.driver.presenter.GoodsPresenter;
import app.driver.presenter.VehicleListCallback;
import app.welrarel.listener.VehicleDeleteListener;
import app.welrarel.listener.VehicleDriverRequest;
import app.welrarel.listener.VehicleInfoSubmitter;
import app.net.RetrofitManager;
import app.prefs.UserInfoStore;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import io.reactivex.ObservableTransformer;

import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.inter.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的车辆页面
 */

public class VehicleListActivity extends BaseDataListActivity implements DriverAuthView {

  /**
   * Sent as vehiclenum; it starts as an empty string, so the first load sends an empty filter.
   */
  public String vehicleNumQuery = "";

  @BindView(R.id.layout_search_editText)
  public EditText mSearchEditText;


  @Override
  public RecyclerArrayAdapter createAdapter() {
    return new VehicleListAdapter(this);
  }

  @Override
  public void initListener() {
    // Child taps inside a row are dispatched by view id, after fetching the row's VehicleInfo by
    // its position in the adapter's data.
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(View view, int position) {
        // getAllData is cast to ArrayList before indexing, so the adapter's data list must be an
        // ArrayList at runtime.
        VehicleInfo info = (VehicleInfo) ((ArrayList) adapter.getAllData()).get(position);
        if (info == null) return;

        switch (view.getId()) {
          case R.id.item_vehicle_list_deleteTextView: //删除
            // Deletion goes ahead only if the user confirms; VehicleDriverRequest handles the
            // positive button with this row's info.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(VehicleListActivity.this);
            builder.content("确定要册除吗？");
            builder.positiveText("确定");
            builder.negativeText("取消");
            builder.onPositive(new VehicleDriverRequest(VehicleListActivity.this, info));
            builder.show();
            return;

          case R.id.item_vehicle_list_defaultImageView: //设为默认
            // Literal-first equals means a null defaultvehicle counts as not default and goes on
            // to the confirm dialog.
            if ("1".equals(info.defaultvehicle)) {
              ToastUtils.show("您已经设为默认");
              return;
            }

            MaterialDialog.Builder builder1 = new MaterialDialog.Builder(VehicleListActivity.this);
            builder1.content("更改默认车辆需要重新进行实名认证，确定要将该车辆设为默认吗？");
            builder1.positiveText("确定");
            builder1.negativeText("取消");
            // The positive button is handled by VehicleInfoSubmitter with this row's info, and the
            // list is not reloaded here.
            builder1.onPositive(new VehicleInfoSubmitter(VehicleListActivity.this, info));
            builder1.show();
            return;

          case R.id.item_vehicle_list_editTextView:  //编辑车辆
            // Example: defaultvehicle "1" shows the confirm dialog and opens nothing yet; "0"
            // reaches the inner openVehicleAuth call; null or "" skips the block and reaches the
            // outer call. Both non-default paths therefore open the same edit screen.
            if (!TextUtils.isEmpty(info.defaultvehicle)) {
              if (info.defaultvehicle.equals("1")) {
                MaterialDialog.Builder builder2 = new MaterialDialog.Builder(VehicleListActivity.this);
                builder2.content("编辑默认车辆您需要重新认证，确定要编辑吗？");
                builder2.positiveText("确定");
                builder2.negativeText("取消");
                // The positive button is handled by VehicleDeleteListener with this row's info.
                builder2.onPositive(new VehicleDeleteListener(VehicleListActivity.this, info));
                builder2.show();
                return;
              }
              openVehicleAuth(VehicleListActivity.this, info);
              break;
            }
            openVehicleAuth(VehicleListActivity.this, info);


            break;
        }
      }

    });
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_vehicle_list;
  }

  @Override
  public BasePresenter createPresenter() {
    return new GoodsPresenter(this);
  }

  @Override
  public String getTitleText() {
    return "车辆列表";
  }

  @Override
  public BaseView createView() {
    return this;
  }

  @Override
  public BaseFragment createFragment() {
    return null;
  }

  @Override
  public String getEmptyText() {
    return getString(R.string.tip_vehicle_list_empty);
  }

  @Override
  public void onRefresh() {
    refreshList(false);
  }

  @Override
  public void loadData(int page, boolean refresh) {
    // Every value is a string: page 3 becomes "3", while offset stays "1" and limit stays "10"
    // whatever the page.
    HashMap map = new HashMap<>();
    map.put("page", page + "");
    map.put("offset", "1");
    map.put("limit", "10");
    map.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
    map.put("vehiclenum", vehicleNumQuery);

    // The cast holds because createPresenter returns a GoodsPresenter; the request uses that
    // presenter's model, context and view lifecycle rather than this activity's own.
    GoodsPresenter goodsPresenter = (GoodsPresenter) presenter;
    RequestHelper requestHelper = goodsPresenter.model;
    Context context = goodsPresenter.context;
    ObservableTransformer transformer = goodsPresenter.view.bindToLifecycle();
    VehicleListCallback callback = new VehicleListCallback(goodsPresenter);
    // refresh is passed to request unchanged; in the shown code only the search tap sends true,
    // and every other reload sends false.
    requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).getCarList(map), callback, transformer, refresh, true);
  }

  @Override
  public void onEvent(EventMessage event) {
    // The base handler runs first for every event, before the vehicle-list check.
    super.onEvent(event);
    // Reloads from page 1 for one event type, EVENT_REFRESH_VEHICLE_LIST.
    if (EventType.fromOrdinal(event.type).ordinal() == EventType.EVENT_REFRESH_VEHICLE_LIST.ordinal()) {
      refreshList(false);
    }
  }

  public void onReload() {
    refreshList(false);
  }

  /**
   * onRefresh, onReload, this hook and onFollowActionSuccess all share the same page-1 reload with
   * the refresh flag false.
   */
  @Override
  public void onActionSuccess() {
    refreshList(false);
  }

  @Override
  public void onFollowActionSuccess() {
    refreshList(false);
  }

  public void initSearchHint() {
    mSearchEditText.setHint("请输入车牌号");
  }

  /**
   * Clears the box and the stored query together so the next load is unfiltered; it does not
   * reload the list itself.
   */
  public void resetSearch() {
    mSearchEditText.setText("");
    vehicleNumQuery = "";
  }

  /**
   * Sets isRefresh before requesting page 1, so every caller restarts from the first page whatever
   * page was loaded last.
   */
  public final void refreshList(boolean status) {
    isRefresh = true;
    loadData(1, status);
  }

  /**
   * Passes only the vehicle id, under "id"; the add button in the binding opens the same activity
   * with no bundle at all.
   */
  public static void openVehicleAuth(VehicleListActivity context, VehicleInfo info) {
    Bundle bundle = new Bundle();
    bundle.putString("id", info.id);
    context.openActivity(VehicleAuthActivity.class, bundle);
  }

}
