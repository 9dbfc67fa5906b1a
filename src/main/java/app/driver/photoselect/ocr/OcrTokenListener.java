/*
 * Receives the outcome of the OCR access-token request. Success is only logged. An error is
 * printed, logged and shown as a toast whose text depends on the error code.
 */
package app.driver.photoselect.ocr;

import app.android.util.AndroidUtils;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OcrTokenListener implements OnResultListener<AccessToken> {

    public final BaiduOcrProvider provider;

    public OcrTokenListener(BaiduOcrProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onResult(AccessToken result) {
        AndroidUtils.logLongInfo("BaiDuOcrRecognition--OCR_AK_SK_token", "access token obtained");
    }

    @Override
    public void onError(OCRError error) {
        error.printStackTrace();
        AndroidUtils.logLongInfo("", "AK，SK方式获取token失败" + error.getMessage());
        String message;
        // Each listed code gets its own message, and any other code falls back to the general
        // initialization-failure message.
        switch (error.getErrorCode()) {
            case 110:
                message = "OCR Access Token 过期";
                break;
            case 283504:
                message = "OCR 网络请求失败，请保证网络通畅";
                break;
            case 283505:
                message = "OCR 服务器返回数据异常";
                break;
            case 283602:
                message = "时间戳不正确，请确保不要改变调用设备的本地时间";
                break;
            case 283700:
                message = "OCR 服务器内部错误";
                break;
            default:
                message = "OCR 初始化失败";
                break;
        }
        AndroidUtils.showToast(message);
    }

}
