/*
 * Follows the same flow as the back-side parser, but for the portrait side. The mapped IdCardInfo,
 * with the photo path attached, is delivered only when both name and idNumber are non-empty.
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

public class IdCardFrontParser implements RecognitionParser<IDCardResult, IdCardInfo> {
    @Override
    public void parse(RecognitionInfo<IDCardResult> info, SelectPhotoInfo selectPhotoInfo, PhotoCallback<IdCardInfo> callback) {
        IDCardResult result = info.info;
        if (result != null) {
            IdCardInfoMapper mapper = new IdCardInfoMapper();
            IdCardInfo idCardInfo = mapper.toIdCardInfo(result);
            idCardInfo.path = selectPhotoInfo.filePath;
            // Either field missing is enough to reject, so a photo where only the name was read
            // still cancels with the portrait-side toast.
            if (TextUtils.isEmpty(idCardInfo.name) || TextUtils.isEmpty(idCardInfo.idNumber)){
                AndroidUtils.showToast("不是身份证人像页或图片太模糊，请重新上传");
                callback.onCancel();
            }else {
                callback.onResult(idCardInfo);
            }
        } else {
            AndroidUtils.showToast("不是身份证人像页或图片太模糊，请重新上传");
            callback.onCancel();
        }
    }
}
