/*
 * Callbacks a business-bank screen implements. Display methods receive the merchant, driver
 * authorization data, or a picture keyed by imageType, and the no-argument methods signal that a
 * submit or a merchant save completed.
 */
package app.driver.contract;

import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessBankPictureInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import app.ui.base.BaseView;

public interface BusinessBankView extends BaseView {
    void showMerchant(BusinessMerchantInfo message);

    void showDriverInfo(DriverAuthInfo message);

    void showPicture(int imageType, BusinessBankPictureInfo bankPicture);

    void onSubmitSuccess();

    /**
     * Called after the SMS code is sent.
     */
    void onSmsCodeSent();

    void onMerchantSaved();
}
