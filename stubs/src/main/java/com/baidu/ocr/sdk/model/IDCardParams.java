// Stand-in for Baidu OCR's IDCardParams: the picture to read and the side of the card.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public File imageFile;
    public String idCardSide;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int imageQuality) {
    }
}
