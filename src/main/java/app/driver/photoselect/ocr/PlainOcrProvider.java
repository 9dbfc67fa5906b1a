/*
 * Holds a Recognizer and returns it as is, with no token setup at construction.
 */
package app.driver.photoselect.ocr;

import ocr.recognition.Recognizer;

public class PlainOcrProvider implements OcrProvider {

    public Recognizer provider;

    public PlainOcrProvider(Recognizer provider) {
        this.provider = provider;
    }

    @Override
    public Recognizer getProvider() {
        return provider;
    }
}
