/*
 * Subclasses supply the camera intent setup, an optional recognizer and the example image. holder
 * is filled lazily by CameraClickListener.
 */
package app.driver.photoselect;

import ocr.camera.intent.IntentConfigurer;
import app.photo.upload.PhotoRecognizer;

public abstract class PhotoStrategy {

    public PermissionHolder holder;

    public abstract IntentConfigurer getUiConfig();

    public abstract PhotoRecognizer getResultHandler();

    public abstract int getExampleImageRes();

}
