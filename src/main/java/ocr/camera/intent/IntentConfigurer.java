/*
 * Contract for adding capture extras to an intent and returning it.
 */
package ocr.camera.intent;

import android.content.Intent;

public interface IntentConfigurer {
    Intent configure(Intent intent);
}
