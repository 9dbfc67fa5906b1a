/*
 * Cleans a road transport certificate OCR result before passing it on: the licence number is
 * reduced to digits, the issue date is reformatted, and a certificate whose vehicle number
 * contains "挂" is refused with a toast. Unlike the other parsers, it reports a missing result with
 * onResult(null) rather than onCancel. An empty inner result still produces a new
 * RoadTransportInfo carrying the photo path.
 */
package app.ocr.result.parse;

import android.text.TextUtils;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.PhotoCallback;

import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.ocrResult.roadTransport.RoadTransportInfo;
import com.lanbefen.welrarel.mvp.model.enty.ocrResult.roadTransport.RoadTransportResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoadTransportParser implements RecognitionParser<RoadTransportResult, RoadTransportInfo> {
    @Override
    public void parse(RecognitionInfo<RoadTransportResult> recognitionInfo, SelectPhotoInfo info, PhotoCallback<RoadTransportInfo> callback) {
        if (recognitionInfo != null) {
            RoadTransportResult result = recognitionInfo.info;
            if (result == null) {
                callback.onResult(null);
            } else {
                RoadTransportInfo resultInfo = result.result;
                if (resultInfo != null) {
                    // An empty or null number is normalised to "", so the field is not left null
                    // once resultInfo exists. Example: "No.1234-56" becomes "123456".
                    String license_number = resultInfo.license_number;
                    if (!TextUtils.isEmpty(license_number)) {
                        // keep only the digits of the licence number
                        Pattern p = Pattern.compile("[^0-9]");
                        Matcher m = p.matcher(license_number);
                        license_number = m.replaceAll("").trim();
                    } else {
                        license_number = "";
                    }
                    resultInfo.license_number = license_number;
                    String issue_date = resultInfo.issue_date;
                    String formatIssueDate = AndroidUtils.formatDateString(issue_date);
                    resultInfo.issue_date = formatIssueDate;
                }
                // The null check is repeated because the block above only cleans an existing
                // object; a freshly created RoadTransportInfo skips the trailer check since it has
                // no vehicle number.
                if (resultInfo == null) {
                    resultInfo = new RoadTransportInfo();
                } else if (!TextUtils.isEmpty(resultInfo.vehicle_number)) {
                    if (resultInfo.vehicle_number.contains("挂")) {
                        AndroidUtils.showToast("请上传车头的道路运输证");
                        callback.onCancel();
                        return;
                    }
                }
                resultInfo.path = info.filePath;
                callback.onResult(resultInfo);
            }
        } else {
            callback.onResult(null);
        }
    }
}
