/*
 * Puts the app files-directory path and the general content type into the given intent and returns
 * that same instance, which the caller then uses to start capture.
 */
package ocr.camera.intent;

import android.content.Intent;

import com.fgs.common.application.CommonApplication;

import app.android.util.AndroidUtils;

public class GeneralIntentConfigurer implements IntentConfigurer {
    @Override
    public Intent configure(Intent intent) {
        intent.putExtra("outputFilePath",
                AndroidUtils.getFilesDirFile(CommonApplication.getContext()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        return intent;
    }
}
