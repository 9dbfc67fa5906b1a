package app.welrarel.listener;

import app.ui.kit.widget.dialog.base.AlertDialog;
import app.ui.kit.widget.dialog.base.DialogButton;
import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleInfo;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleListActivity;

/**
 * Confirming the dialog opens the vehicle authentication screen for this vehicle.
 */
public class VehicleDeleteListener implements AlertDialog.ConfirmDialogListener {

    private final VehicleListActivity activity;
    private final VehicleInfo vehicle;

    public VehicleDeleteListener(VehicleListActivity activity, VehicleInfo vehicle) {
        this.activity = activity;
        this.vehicle = vehicle;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        // The dialog and the button pressed are not used.
        VehicleListActivity.openVehicleAuth(activity, vehicle);
    }
}
