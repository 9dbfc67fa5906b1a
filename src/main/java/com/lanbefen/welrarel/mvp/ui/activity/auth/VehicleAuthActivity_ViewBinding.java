/*
 * Adds a debounced listener to the vehicle commit button on top of the driver binding. unbind
 * removes it before the driver and base unbinds run.
 */
package com.lanbefen.welrarel.mvp.ui.activity.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

public class VehicleAuthActivity_ViewBinding extends DriverAuthActivity_ViewBinding {
  public VehicleAuthActivity target;

  public View vehicleCommitView;

  public VehicleAuthActivity_ViewBinding(final VehicleAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_vehicle_auth_commitButton, "method 'commit'");
    vehicleCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity closes only when checkVehicleMaterials returns true; otherwise it stays
        // open.
        if (target.checkVehicleMaterials()) {
          target.finish();
        }
      }
    });
  }

  @Override
  public void unbind() {
    // Checks this class's own target field, which hides the ones in the parent bindings.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    vehicleCommitView.setOnClickListener(null);
    vehicleCommitView = null;

    super.unbind();
  }
}
