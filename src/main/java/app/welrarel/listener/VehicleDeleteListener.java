/*
 * Button callback for a vehicle dialog in VehicleListActivity: a press opens vehicle
 * authentication for the vehicle given to the constructor.
 */
package app.welrarel.listener;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleInfo;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleListActivity;

public class VehicleDeleteListener implements MaterialDialog.SingleButtonCallback {

    private final VehicleListActivity activity;
    private final VehicleInfo vehicle;

    public VehicleDeleteListener(VehicleListActivity activity, VehicleInfo vehicle) {
        this.activity = activity;
        this.vehicle = vehicle;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction button) {
        // The dialog and button arguments are not read, so any button wired to this listener opens
        // the same screen.
        VehicleListActivity.openVehicleAuth(activity, vehicle);
    }
}
