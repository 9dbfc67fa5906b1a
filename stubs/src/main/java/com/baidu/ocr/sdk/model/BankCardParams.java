// Stand-in for Baidu OCR's BankCardParams: the picture to read.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    public File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
