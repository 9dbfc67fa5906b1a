/*
 * Pairs a Context with its own PermissionHelper so camera permission requests can reuse both.
 */
package app.driver.photoselect;

import android.content.Context;

import app.common.base.permission.PermissionHelper;

public class PermissionHolder {
    public final Context context;
    public final PermissionHelper permissionHelper;

    public PermissionHolder(Context context) {
        this.context = context;
        permissionHelper = new PermissionHelper();
    }

}
