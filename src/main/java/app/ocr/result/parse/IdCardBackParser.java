/*
 * Checks an ID-card OCR result for the back side. IdCardInfoMapper builds the IdCardInfo and the
 * photo path is attached; the info is passed on only if an idcardendtime was read.
 */
package app.ocr.result.parse;

import android.text.TextUtils;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.PhotoCallback;
import app.ocr.license.IdCardInfoMapper;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.IdCardInfo;

public class IdCardBackParser implements RecognitionParser<IDCardResult, IdCardInfo> {
    @Override
    public void parse(RecognitionInfo<IDCardResult> recognitionInfo, SelectPhotoInfo info, PhotoCallback<IdCardInfo> callback) {
        IDCardResult result = recognitionInfo.info;
        if (result != null) {
            IdCardInfoMapper mapper = new IdCardInfoMapper();
            IdCardInfo idCardInfo = mapper.toIdCardInfo(result);
            idCardInfo.path = info.filePath;
            // The end date is the one field required here; an empty value shows the back-side
            // toast and cancels, the same as a missing result.
            if (TextUtils.isEmpty(idCardInfo.idcardendtime)) {
                AndroidUtils.showToast("不是身份证国徽页或图片太模糊，请重新上传");
                callback.onCancel();
            } else {
                callback.onResult(idCardInfo);
            }
        } else {
            AndroidUtils.showToast("不是身份证国徽页或图片太模糊，请重新上传");
            callback.onCancel();
        }
    }
}
