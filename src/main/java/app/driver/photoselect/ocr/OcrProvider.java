/*
 * Exposes the Recognizer that an OCR setup wraps.
 */
package app.driver.photoselect.ocr;

import ocr.recognition.Recognizer;

public interface OcrProvider<T> {

    Recognizer getProvider();

}
