/*
 * Abstract presenter for a BusinessBankView covering merchant bank setup. The request-style
 * methods take a parameter map or a merchant object together with a showLoading flag and return
 * nothing. isMerchantValid is the one method that answers directly, with a boolean.
 */
package app.driver.contract;

import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import app.ui.base.BasePresenter;

import java.util.Map;

public abstract class BusinessBankPresenter extends BasePresenter<BusinessBankView> {
    /**
     * Uploads a photo. The trailing imageType has no range declared here.
     */
    public abstract void uploadPhoto(Map<String, String> paramMap, boolean showLoading, int imageType);

    public abstract void loadBankInfo(Map<String, String> paramMap, boolean showLoading);

    public abstract void sendSmsCode(Map<String, String> paramMap, boolean showLoading);

    public abstract boolean isMerchantValid(BusinessMerchantInfo info);

    public abstract void saveMerchant(BusinessMerchantInfo merchant, boolean showLoading);

    public abstract void updateMerchant(BusinessMerchantInfo merchant, boolean showLoading);

}
