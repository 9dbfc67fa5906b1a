/*
 * Fills LeaderAgreeActivity.merchantInfo from the merchant request's reply. On response code 20000
 * the data is parsed into BusinessMerchantInfo. On any other code, a BusinessMerchantInfo is built
 * from the activity's bank fields plus the phone and "idCard" values in UserInfoStore. A transport
 * error leaves merchantInfo unchanged.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.prefs.UserInfoStore;
import app.util.StringUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.MerchantDetailInfo;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;

/*
* @ClassName: LeaderMerchantCallback
*/
public class LeaderMerchantCallback implements ApiCallback {

    public final LeaderAgreeActivity activity;

    public LeaderMerchantCallback(LeaderAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse response = (CommonResponse) o;
        if (response.getCode() == 20000) {
            // Whatever StringUtils.parseData returns replaces the activity's current merchantInfo.
            activity.merchantInfo = StringUtils.parseData(response, BusinessMerchantInfo.class);
        } else {
            if (this.activity == null) {
                throw null;
            }
            // no merchant on record: build one from the stored user and bank card data
            UserInfoStore.Holder.INSTANCE.getCarrierStatus();
            BusinessMerchantInfo merchantInfo = new BusinessMerchantInfo();

            // Only merchantName varies; the type, auth code, deal type and mcc are fixed strings.
            merchantInfo.merchantType = "Natural";
            merchantInfo.merchantName = activity.bankCertName;
            merchantInfo.authCode = "888888";
            merchantInfo.dealtype = "Internet";
            merchantInfo.mcc = "LifeService";

            //参数
            MerchantDetailInfo merchantDetailInfo = new MerchantDetailInfo();
            // The contact and the principal share the stored phone and the bankCertName, so all
            // three person fields carry the same identity.
            merchantDetailInfo.contactMobile = UserInfoStore.Holder.INSTANCE.getPhone();
            merchantDetailInfo.contactName = activity.bankCertName;
            merchantDetailInfo.principalMobile = UserInfoStore.Holder.INSTANCE.getPhone();
            merchantDetailInfo.principalCertType = "IdentityCard";
            // A missing "idCard" preference yields an empty string rather than null.
            merchantDetailInfo.principalCertNo = UserInfoStore.Holder.INSTANCE.preferences.getString("idCard", ""); //身份证号
            merchantDetailInfo.principalPerson = activity.bankCertName;
            merchantDetailInfo.certPhotoA = "";
            merchantDetailInfo.certPhotoB = "";
            merchantInfo.merchantDetail = merchantDetailInfo;

            //参数
            BankCardParamInfo paramInfo = new BankCardParamInfo();
            // The card number, holder name and branch name are copied from activity fields as they
            // stand when this callback runs.
            paramInfo.bankCardNo = activity.accountNumber;
            paramInfo.bankCertName = activity.bankCertName;
            paramInfo.branchName = activity.bankCardName;
            paramInfo.bankStatus = "1";
            paramInfo.accountType = "01";
            paramInfo.certType = "01";
            // certNo takes the same value as bankCardNo, assigned just above.
            paramInfo.certNo = paramInfo.bankCardNo;
            paramInfo.collectgreementimg = "";
            paramInfo.cardHolderAddress = "开户网点国美支付";
            merchantInfo.bankCardParam = paramInfo;

            activity.merchantInfo = merchantInfo;
        }
    }

    @Override
    public void onError(ApiError error) {

    }
}
