// Stand-in for Baidu OCR's BankCardResult, read from the text beside the picture (key
// bank_card_number, as the service names it).
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class BankCardResult {
    private final Map<String, String> fields;

    public BankCardResult(Map<String, String> fields) {
        this.fields = fields;
    }

    public String getBankCardNumber() {
        return fields.get("bank_card_number");
    }

    @Override
    public String toString() {
        return "BankCardResult" + fields;
    }
}
