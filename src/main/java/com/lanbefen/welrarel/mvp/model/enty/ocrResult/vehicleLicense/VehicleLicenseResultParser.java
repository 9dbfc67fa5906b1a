/*
 * Converts an OCR response string into a VehicleLicenseResult. It works in the same steps as the
 * driver-licence parser: it checks for error_code, then maps each known key in words_result to one
 * Word, and turns malformed JSON into OCRError. Each key is read independently, so one missing key
 * leaves only its own field null.
 */
package com.lanbefen.welrarel.mvp.model.enty.ocrResult.vehicleLicense;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.utils.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleLicenseResultParser implements Parser<VehicleLicenseResult> {

    /**
     * Wraps the entry's words text in a new Word. A missing entry gives null, and an entry without
     * words gives a Word holding an empty string.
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
    public VehicleLicenseResult parse(String jsonStr) throws OCRError {
        JSONObject result;
        try {
            result = new JSONObject(jsonStr);
            // An error response is turned into an OCRError that carries the service's code,
            // message and log_id. It is thrown before any field is read.
            if (result.has("error_code")) {
                OCRError error = new OCRError(
                        result.optInt("error_code"), result.optString("error_msg"));
                error.setLogId(result.optLong("log_id"));
                throw error;
            }
            VehicleLicenseResult vlr = new VehicleLicenseResult();
            JSONObject words = result.optJSONObject("words_result");
            // When words_result is missing, the result is returned with every field null.
            if (words != null) {
                // The keys must match the response exactly; a misspelled key silently leaves its
                // field null rather than failing.
                vlr.setBrandModel(map(words.optJSONObject("品牌型号")));
                vlr.setIssueDate(map(words.optJSONObject("发证日期")));
                vlr.setUseNature(map(words.optJSONObject("使用性质")));
                vlr.setEngineNumber(map(words.optJSONObject("发动机号码")));
                vlr.setPlatNumber(map(words.optJSONObject("号牌号码")));
                vlr.setAddress(map(words.optJSONObject("住址")));
                vlr.setOwner(map(words.optJSONObject("所有人")));
                vlr.setRegisterDate(map(words.optJSONObject("注册日期")));
                vlr.setIdentificationNumber(map(words.optJSONObject("车辆识别代号")));
                vlr.setVehicleType(map(words.optJSONObject("车辆类型")));
                vlr.setTotalWeight(map(words.optJSONObject("总质量")));
                vlr.setTractionMass(map(words.optJSONObject("准牵引总质量")));
                vlr.setApprovedLoadCapacity(map(words.optJSONObject("核定载质量")));
                vlr.setCurbWeight(map(words.optJSONObject("整备质量")));
                vlr.setOverallSizes(map(words.optJSONObject("外廓尺寸")));
                vlr.setRecordDate(map(words.optJSONObject("检验记录")));
                // The 备注 entry goes to indate.
                vlr.setIndate(map(words.optJSONObject("备注")));
            }
            return vlr;
        } catch (JSONException e) {
            // Invalid JSON becomes OCRError code 283505, and the full raw response is appended to
            // the message.
            throw new OCRError(283505, "Server illegal response " + jsonStr, e);
        }
    }
}
