/*
 * Abstract presenter for LicenseView that loads driver and vehicle authorization, each call taking
 * request headers and a showLoading flag.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

import java.util.Map;

public abstract class LicensePresenter extends BasePresenter<LicenseView> {
    public abstract void loadDriverAuth(Map<String, String> headers, boolean showLoading);

    public abstract void loadVehicleAuth(Map<String, String> headers, boolean showLoading);
}
