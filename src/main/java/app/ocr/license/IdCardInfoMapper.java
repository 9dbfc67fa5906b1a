/*
 * Builds an IdCardInfo from an OCR ID-card result by copying the recognized words for name, ID
 * number, address and expiry date. A field the result left null is skipped, so it keeps its
 * default in the new entity. The expiry date is passed through AndroidUtils.formatDateString
 * before it is stored, and the finished entity is logged as JSON.
 */
package app.ocr.license;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.IdCardInfo;

import app.android.util.AndroidUtils;
import app.common.util.GsonUtil;

/**
 * 身份证信息映射器
 * 将OCR识别的身份证结果映射为身份证信息实体
 */
public class IdCardInfoMapper {
    
    /**
     * 将身份证识别结果转换为身份证信息实体
     * 
     * @param result 身份证识别结果
     * @return 身份证信息实体
     */
    public IdCardInfo toIdCardInfo(IDCardResult result) {
        IdCardInfo info = new IdCardInfo();
        // The result itself must be non-null; only its per-field word objects are checked here.
        if (result.getName() != null) {
            info.name = result.getName().getWords();
            AndroidUtils.logLongInfo("姓名：", info.name);
        }
        if (result.getIdNumber() != null) {
            info.idNumber = result.getIdNumber().getWords();
            AndroidUtils.logLongInfo("身份证：", info.idNumber);
        }
        if (result.getAddress() != null) {
            info.address = result.getAddress().getWords();
        }
        if (result.getExpiryDate() != null) {
            info.idcardendtime = AndroidUtils.formatDateString(result.getExpiryDate().getWords());
            AndroidUtils.logLongInfo("身份证失效日期", result.getExpiryDate().getWords());
        }
        AndroidUtils.logLongInfo("idCardInfo", GsonUtil.toJson(info));
        return info;
    }
}
