/*
 * Maps a driver-licence OCR result field by field into a DriverLicenseInfo, logging each value,
 * then attaches the photo path. The expiry date comes from LicenseDateConverter, which takes the
 * start date, the raw end text and a slice of the licence number. When there is no number, or that
 * path throws, it falls back to plain date formatting. The result is accepted only when a name was
 * read; otherwise, or when no result came back, a toast is shown and onCancel is called.
 */
package app.ocr.result.parse;

import android.text.TextUtils;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.PhotoCallback;
import app.ocr.license.LicenseDateConverter;
import app.common.util.GsonUtil;

import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.DriverLicenseInfo;
import com.lanbefen.welrarel.mvp.model.enty.ocrResult.driverLicense.DriverLicenseResult;

public class DriverLicenseParser implements RecognitionParser<DriverLicenseResult, DriverLicenseInfo> {
    @Override
    public void parse(RecognitionInfo<DriverLicenseResult> info, SelectPhotoInfo selectPhotoInfo, PhotoCallback<DriverLicenseInfo> callback) {
        DriverLicenseResult driverLicenseResult = info.info;
        if (driverLicenseResult != null) {
            LicenseDateConverter driveRecogUtil = new LicenseDateConverter();
            DriverLicenseInfo driverLicenseInfo = new DriverLicenseInfo();
            // validperiodfrom is filled first because the expiry conversion below reads it; if the
            // start text is empty it stays unset and that null is passed on to the converter.
            if (driverLicenseResult.getStartDate() != null) {
                String startTime = driverLicenseResult.getStartDate().getWords();
                if (!TextUtils.isEmpty(startTime)) {
                    driverLicenseInfo.validperiodfrom = AndroidUtils.formatDateString(startTime);
                }
                AndroidUtils.logLongInfo("获取驾驶证生效日期", driverLicenseInfo.validperiodfrom);
            }
            if (driverLicenseResult.getEndDate() != null) {
                String endTime = driverLicenseResult.getEndDate().getWords();
                // Any exception in the conversion, including substring throwing on a licence
                // number shorter than ten characters, falls back to the formatted raw end text.
                try {
                    if (driverLicenseResult.getNumber() != null) {
                        // characters 6-10 of the licence number feed the expiry date conversion
                        String drivingType = driverLicenseResult.getNumber().getWords().trim();
                        // substring(6, 10) keeps indices 6 through 9, four characters; a trimmed
                        // number "ABCDEF1234XYZ" gives "1234".
                        drivingType = drivingType.substring(6, 10);
                        driverLicenseInfo.driverlicenseendtime = driveRecogUtil.convertExpiryDate(driverLicenseInfo.validperiodfrom, endTime, drivingType);
                    } else {
                        driverLicenseInfo.driverlicenseendtime = AndroidUtils.formatDateString(endTime);
                    }
                } catch (Exception e) {
                    driverLicenseInfo.driverlicenseendtime = AndroidUtils.formatDateString(endTime);
                }
                AndroidUtils.logLongInfo("获取驾驶证失效日期", driverLicenseInfo.driverlicenseendtime);
            }
            if (driverLicenseResult.getVehicleType() != null) {
                driverLicenseInfo.transporttypename = driverLicenseResult.getVehicleType().getWords();
                AndroidUtils.logLongInfo("驾驶证类型", driverLicenseInfo.transporttypename);
            }
            // The number is trimmed here as well, so qualificationnumber matches the string the
            // expiry slice was taken from.
            if (driverLicenseResult.getNumber() != null) {
                driverLicenseInfo.qualificationnumber = driverLicenseResult.getNumber().getWords().trim();
                AndroidUtils.logLongInfo("驾驶证号", driverLicenseInfo.qualificationnumber);
            }
            if (driverLicenseResult.getName() != null) {
                driverLicenseInfo.name = driverLicenseResult.getName().getWords();
                AndroidUtils.logLongInfo("姓名", driverLicenseInfo.name);
            }
            if (driverLicenseResult.getAddress() != null) {
                driverLicenseInfo.address = driverLicenseResult.getAddress().getWords();
                AndroidUtils.logLongInfo("住址", driverLicenseInfo.address);
            }
            if (driverLicenseResult.getIssueUnit() != null) {
                driverLicenseInfo.issuingorganizations = driverLicenseResult.getIssueUnit().getWords();
                AndroidUtils.logLongInfo("发证单位", driverLicenseInfo.issuingorganizations);
            }
            AndroidUtils.logLongInfo("driverLicenseInfo", GsonUtil.toJson(driverLicenseInfo));
            // path is set after the JSON log, so the logged snapshot does not include it.
            driverLicenseInfo.path = selectPhotoInfo.filePath;
            // The name is the acceptance test: a result that parsed but yielded no name is treated
            // the same as an unreadable photo.
            if (TextUtils.isEmpty(driverLicenseInfo.name)) {
                AndroidUtils.showToast("不是驾驶证或图片太模糊，请重新上传");
                callback.onCancel();

            } else {
                callback.onResult(driverLicenseInfo);
            }
        } else {
            AndroidUtils.showToast("不是驾驶证或图片太模糊，请重新上传");
            callback.onCancel();
        }
    }
}
