/*
 * Callbacks a license screen implements. They switch the loading state on and off, show
 * authorization data for the ID card with its merchant, the driver and the vehicle, and report
 * integer states for authorization and the bank. No range is declared for those integers.
 */
package app.driver.contract;

import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.VehicleAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.IdCardInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import app.ui.base.BaseView;

public interface LicenseView extends BaseView {
    void showLoadingState(boolean isLoading);

    void showIdCardAndMerchant(IdCardInfo card, BusinessMerchantInfo merchant);

    void showDriverAuth(DriverAuthInfo message);

    void showVehicleAuth(VehicleAuthInfo message);

    void hideLoading();

    void showAuthState(int state);

    void showVehicleAuthDetail(VehicleAuthInfo e);

    void showBankState(int bankAuthState);

    void onUploadSuccess();
}
