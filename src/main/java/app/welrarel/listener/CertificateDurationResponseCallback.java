/*
 * Fills the certificate validity screen from a server reply. There are five documents: road
 * transport permit, ID card, driving licence, qualification certificate and vehicle licence. For
 * each one it writes the end date and the remaining-days text into that document's views.
 * CertificateDuratActivity.setExpiryColor then colours that row from the days string. A reply with
 * any code other than 20000, or a request error, leaves the screen as it is and shows no message.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.bean.CertificateDurationBean;
import com.lanbefen.welrarel.mvp.ui.activity.CertificateDuratActivity;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

/**
 * 证件有效期回调
 */
public class CertificateDurationResponseCallback implements ApiCallback {
    public final CertificateDuratActivity activity;

    public CertificateDurationResponseCallback(CertificateDuratActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CommonResponse response = (CommonResponse) data;
        if (response.getCode() == 20000) {
            // The data must be a CertificateDurationBean. Null data throws a NullPointerException
            // at the first getter call.
            CertificateDurationBean durationBean = (CertificateDurationBean) response.getData();
            //道路运输证
            activity.tv_daolu_time_body.setText(durationBean.getRoadtransportendtime());
            activity.tv_daolu_day_body.setText(durationBean.getRoadtransportdays());
            // Each days value is read once more, so the same string drives both the shown text and
            // setExpiryColor. setExpiryColor receives that row's body view and title view.
            String transportdays = durationBean.getRoadtransportdays();
            CertificateDuratActivity.setExpiryColor(activity, transportdays, activity.tv_daolu_day_body, activity.tv_daolu_day_title);
            //身份证
            activity.tv_shenfen_time_body.setText(durationBean.getIdcardendtime());
            activity.tv_shenfen_day_body.setText(durationBean.getIdcarddays());
            String idcarddays = durationBean.getIdcarddays();
            CertificateDuratActivity.setExpiryColor(activity, idcarddays, activity.tv_shenfen_day_body, activity.tv_shenfen_day_title);
            //驾驶证
            activity.tv_jiashi_time_body.setText(durationBean.getLicenseendtime());
            activity.tv_jiashi_day_body.setText(durationBean.getDriverlicensedays());
            String driverlicensedays = durationBean.getDriverlicensedays();
            CertificateDuratActivity.setExpiryColor(activity, driverlicensedays, activity.tv_jiashi_day_body, activity.tv_jiashi_day_title);
            //从业资格证
            activity.tv_congye_time_body.setText(durationBean.getQualificationendtime());
            activity.tv_congye_day_body.setText(durationBean.getQualificationdays());
            String qualificationdays = durationBean.getQualificationdays();
            CertificateDuratActivity.setExpiryColor(activity, qualificationdays, activity.tv_congye_day_body, activity.tv_congye_day_title);
            //行驶证
            activity.tv_xingshi_time_body.setText(durationBean.getEffectiveendtime());
            activity.tv_xingshi_day_body.setText(durationBean.getEffectivedays());
            String effectivedays = durationBean.getEffectivedays();
            CertificateDuratActivity.setExpiryColor(activity, effectivedays, activity.tv_xingshi_day_body, activity.tv_xingshi_day_title);
        }
    }

    /**
     * A failed request changes nothing on screen and shows no message.
     */
    @Override
    public void onError(ApiError o) {

    }
}
