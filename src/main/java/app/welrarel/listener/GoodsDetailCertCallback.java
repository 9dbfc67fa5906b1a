/*
 * Checks five days-left strings for certificates after a goods detail request. If any is flagged
 * negative, it shows a dialog that can only be closed by choosing to view the certificates or to
 * keep grabbing the order. State is shared through the activity's hasDeposit flag, which this
 * callback can set but never clears.
 */
package app.welrarel.listener;

import android.text.TextUtils;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.widget.dialog.AlertDialog;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.bean.CertificateDurationBean;
import com.lanbefen.welrarel.mvp.ui.activity.GoodsDetailActivity;

public class GoodsDetailCertCallback implements ApiCallback<CommonResponse> {

    public final GoodsDetailActivity activity;

    public GoodsDetailCertCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse result) {
        if (result.getCode() == 20000) {
            // The cast needs getData to hold a CertificateDurationBean. Codes other than 20000
            // skip everything, including the dialog.
            CertificateDurationBean data = (CertificateDurationBean) result.getData();
            // Any certificate with negative days left sets hasDeposit.
            if (!TextUtils.isEmpty(data.getRoadtransportdays())) {
                //道运
                activity.hasDeposit |= GoodsDetailActivity.isNegativeNumber(activity, data.getRoadtransportdays());
            }
            if (!TextUtils.isEmpty(data.getIdcarddays())) {
                //身份证
                activity.hasDeposit |= GoodsDetailActivity.isNegativeNumber(activity, data.getIdcarddays());
            }
            if (!TextUtils.isEmpty(data.getDriverlicensedays())) {
                //驾驶证
                activity.hasDeposit |= GoodsDetailActivity.isNegativeNumber(activity, data.getDriverlicensedays());
            }

            if (!TextUtils.isEmpty(data.getQualificationdays())) {
                //资格证
                activity.hasDeposit |= GoodsDetailActivity.isNegativeNumber(activity, data.getQualificationdays());
            }
            if (!TextUtils.isEmpty(data.getEffectivedays())) {
                activity.hasDeposit |= GoodsDetailActivity.isNegativeNumber(activity, data.getEffectivedays());
            }
            // Because |= only adds true, a hasDeposit that was already true before this reply
            // shows the dialog even if all five values pass. For example, idcarddays flagged and
            // the rest not flagged still gives true.
            if (activity.hasDeposit) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.title = "证件过期";
                builder.message = "您有证件已过期，请及时更新，不然将影响结算运费";
                builder.positiveText = "查看";
                builder.positiveListener = new CertificateDuratOpenListener(this);
                builder.negativeText = "继续抢单";
                builder.negativeListener = new EmptyConfirmListener(this);
                // With cancelable false and no cancel on outside touch, the user must pick one of
                // the two buttons.
                builder.cancelable = false;
                builder.canceledOnTouchOutside = false;
                builder.cancelable = false;
                builder.show();
            }
        }
    }

    @Override
    public void onError(ApiError error) {

    }

}
