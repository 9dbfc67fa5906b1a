package ocr.camera.intent;

import android.content.Intent;

import com.fgs.common.application.CommonApplication;

import app.android.util.AndroidUtils;

/**
 * Sets the same files-directory output path and bankCard content type as the hint configurer but
 * adds no hint text, and returns the intent it was given.
 */
public class BankCardIntentConfigurer implements IntentConfigurer {
    @Override
    public Intent configure(Intent intent) {
        intent.putExtra("outputFilePath",
                AndroidUtils.getFilesDirFile(CommonApplication.getContext()).getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        return intent;
    }
}
