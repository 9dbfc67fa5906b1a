/*
 * When the dialog button is clicked, sends a Cardefaultvehicle request for the vehicle given at
 * construction, carrying its drivertel and vehiclenum. The request goes through the activity's
 * presenter, its response goes to an OrderActionCallback built on that same presenter, and it is
 * bound to the view's lifecycle.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleInfo;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleListActivity;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiService;
import app.driver.contract.DriverAuthView;
import app.driver.presenter.GoodsPresenter;
import app.driver.presenter.OrderActionCallback;
import app.net.RetrofitManager;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;

public class VehicleInfoSubmitter implements MaterialDialog.SingleButtonCallback {
    public final VehicleListActivity activity;
    public final VehicleInfo vehicle;

    public VehicleInfoSubmitter(VehicleListActivity activity, VehicleInfo vehicle) {
        this.activity = activity;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(MaterialDialog alertDialog, DialogAction dialogButton) {
        // A new map is built on every click, so repeated clicks send repeated requests with the
        // same phone and plate fields.
        Map<String, String> params = new HashMap();
        params.put("drivertel", vehicle.drivertel);
        params.put("vehiclenum", vehicle.vehiclenum);
        // The activity's presenter must be a GoodsPresenter; any other type throws
        // ClassCastException here.
        GoodsPresenter presenter = (GoodsPresenter) activity.presenter;
        // The ApiService instance is created from the shared Retrofit on each click, and
        // bindToLifecycle ties the request to the view's lifecycle.
        presenter.model.request(presenter.context, RetrofitManager.getInstance().retrofit.create(ApiService.class).Cardefaultvehicle(params), new OrderActionCallback(presenter), presenter.view.bindToLifecycle(), true, true);
    }
}
