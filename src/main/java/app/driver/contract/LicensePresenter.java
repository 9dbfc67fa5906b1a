package app.driver.contract;

import app.android.BasePresenter;

import java.util.Map;

public abstract class LicensePresenter extends BasePresenter<LicenseView> {
    /**
     * Both loads take request headers and a showLoading flag.
     */
    public abstract void loadIdCardInfo(Map<String, String> headers, boolean showLoading);

    public abstract void loadMerchantInfo(Map<String, String> headers, boolean showLoading);
}
