/*
 * Binds the commit button of the combined auth screen to a debounced click. The click opens the
 * main screen and finishes this one only once both the driver and the vehicle materials pass their
 * checks.
 */
package com.lanbefen.welrarel.mvp.ui.activity.auth;

import android.view.View;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllAuthInfoActivity_ViewBinding extends VehicleAuthActivity_ViewBinding {
  public AllAuthInfoActivity target;

  public View allInfoCommitView;

  public AllAuthInfoActivity_ViewBinding(AllAuthInfoActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    allInfoCommitView = view = Utils.findRequiredView(source, R.id.layout_vehicle_auth_commitButton, "method 'allInfoCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AllAuthInfoActivity activity = target;
        // 认证资料全部上传完成后才进入主页
        if (activity.checkDriverMaterials() && activity.checkVehicleMaterials()) {
          activity.openActivity(MainActivity.class);
          activity.finish();
        }
      }
    });
  }

  @Override
  public void unbind() {
    AllAuthInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners twice. The
    // listener is removed before the superclass clears its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    allInfoCommitView.setOnClickListener(null);
    allInfoCommitView = null;

    super.unbind();
  }
}
