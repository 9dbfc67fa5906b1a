// Stand-in for Baidu OCR's IDCardResult, read from the text beside the picture (keys as the
// service names them: 姓名, 公民身份号码, 住址 on the front; 签发机关, 签发日期, 失效日期 on the back).
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class IDCardResult {
    private final Map<String, String> fields;

    public IDCardResult(Map<String, String> fields) {
        this.fields = fields;
    }

    private Word word(String key) {
        if (!fields.containsKey(key)) return null;
        Word word = new Word();
        word.setWords(fields.get(key));
        return word;
    }

    public Word getName() {
        return word("姓名");
    }

    public Word getIdNumber() {
        return word("公民身份号码");
    }

    public Word getAddress() {
        return word("住址");
    }

    public Word getExpiryDate() {
        return word("失效日期");
    }

    @Override
    public String toString() {
        return "IDCardResult" + fields;
    }
}
