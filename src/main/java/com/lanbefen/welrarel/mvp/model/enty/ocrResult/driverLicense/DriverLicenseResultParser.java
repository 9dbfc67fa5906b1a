/*
 * Turns an OCR response string into a DriverLicenseResult. It throws OCRError when the response
 * carries error_code or is not valid JSON. map converts each words_result entry into a Word
 * holding that entry's words text.
 */
package com.lanbefen.welrarel.mvp.model.enty.ocrResult.driverLicense;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.utils.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverLicenseResultParser implements Parser<DriverLicenseResult> {


    /**
     * Returns null for a missing entry, so the setter stores null rather than an empty Word.
     * optString yields an empty string when an entry exists but has no words key.
     */
    private Word map(JSONObject jsonObject) {
        if (jsonObject != null) {
            Word word = new Word();
            word.setWords(jsonObject.optString("words"));
            return word;
        }
        return null;
    }

    @Override
    public DriverLicenseResult parse(String jsonStr) throws OCRError {
        JSONObject result;
        try {
            result = new JSONObject(jsonStr);
            // The presence of error_code marks a service failure. The code, the message and log_id
            // are copied into the OCRError that is thrown.
            if (result.has("error_code")) {
                OCRError error = new OCRError(
                        result.optInt("error_code"), result.optString("error_msg"));
                error.setLogId(result.optLong("log_id"));
                throw error;
            }
            DriverLicenseResult dr = new DriverLicenseResult();
            JSONObject words = result.optJSONObject("words_result");
            // If words_result is absent, an empty result with all fields null is returned rather
            // than an error.
            if (words != null) {

                dr.setNumber(map(words.optJSONObject("证号")));
                dr.setName(map(words.optJSONObject("姓名")));
                dr.setAddress(map(words.optJSONObject("住址")));
                dr.setVehicleType(map(words.optJSONObject("准驾车型")));
                // Two date layouts are handled. When 至 exists, 有效期限 is the start and 至 the end;
                // otherwise 有效起始日期 is the start and 有效期限 the end. So the same key, 有效期限, lands in
                // startDate or endDate depending on the branch.
                if (map(words.optJSONObject("至")) != null) {
                    dr.setStartDate(map(words.optJSONObject("有效期限")));
                    dr.setEndDate(map(words.optJSONObject("至")));
                } else {
                    dr.setStartDate(map(words.optJSONObject("有效起始日期")));
                    dr.setEndDate(map(words.optJSONObject("有效期限")));
                }
                dr.setLicenseDate(map(words.optJSONObject("初次领证日期")));
                dr.setIssueUnit(map(words.optJSONObject("发证单位")));
            }

            return dr;
        } catch (JSONException e) {
            // Any malformed JSON is rethrown as OCRError with the fixed code 283505, and the raw
            // response is appended to the message.
            throw new OCRError(283505, "Server illegal response " + jsonStr, e);
        }
    }
}
