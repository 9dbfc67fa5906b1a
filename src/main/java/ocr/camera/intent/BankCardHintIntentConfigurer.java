/*
 * Fills a camera intent for bank-card capture: the output path is the app's files directory, the
 * content type is bankCard, and a hint text is shown to the user in the frame.
 */
package ocr.camera.intent;

import android.content.Intent;

import com.fgs.common.application.CommonApplication;

import app.android.util.AndroidUtils;

public class BankCardHintIntentConfigurer implements IntentConfigurer {
    @Override
    public Intent configure(Intent intent) {
        intent.putExtra("outputFilePath",
                AndroidUtils.getFilesDirFile(CommonApplication.getContext()).getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        intent.putExtra("hintText", "请将卡片放入框内");
        return intent;
    }
}
