/*
 * Mirrors the trailer parsers for ordinary vehicles. After VehicleLicenseMapper converts the OCR
 * data, a plate containing "挂" is refused, and any other non-empty plate is delivered with the
 * photo path and picture id set. An empty plate or a missing result is treated as an unreadable
 * deputy page and cancelled with a toast.
 */
package app.ocr.result.parse;

import android.text.TextUtils;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.PhotoCallback;
import app.ocr.license.VehicleLicenseMapper;

import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.VehicleLicenseData;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.VehicleLicenseInfo;

public class VehicleLicenseDeputyParser implements RecognitionParser<VehicleLicenseData, VehicleLicenseInfo> {
    @Override
    public void parse(RecognitionInfo<VehicleLicenseData> recognitionInfo, SelectPhotoInfo info, PhotoCallback<VehicleLicenseInfo> callback) {
        VehicleLicenseData result = recognitionInfo.info;
        if (result != null) {
            VehicleLicenseMapper mapper = new VehicleLicenseMapper();
            VehicleLicenseInfo vehicleLicenseInfo = mapper.toVehicleLicenseInfo(result);
            // The empty plate is checked first, so an unread plate gets the retry message rather
            // than the trailer refusal.
            if (!TextUtils.isEmpty(vehicleLicenseInfo.plateNo)) {
                // a plate containing "挂" belongs to a trailer
                if (vehicleLicenseInfo.plateNo.contains("挂")) {
                    AndroidUtils.showToast("不能上传挂车的行驶证照片");
                    callback.onCancel();
                } else {
                    // pictureId is copied along with the path, whereas the ID card parsers set
                    // only the path.
                    vehicleLicenseInfo.path = info.filePath;
                    vehicleLicenseInfo.pictureId = info.pictureId;
                    callback.onResult(vehicleLicenseInfo);
                }
            } else {
                AndroidUtils.showToast("不是行驶证副页或图片太模糊，请重新上传");
                callback.onCancel();
            }
        } else {
            AndroidUtils.showToast("不是行驶证副页或图片太模糊，请重新上传");
            callback.onCancel();
        }
    }
}
