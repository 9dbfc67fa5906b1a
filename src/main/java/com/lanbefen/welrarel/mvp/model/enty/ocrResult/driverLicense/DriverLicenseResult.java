/*
 * Holds the driver-licence fields that DriverLicenseResultParser extracts from an OCR JSON
 * response, each as an SDK Word wrapping the recognised text. The parser fills it only through the
 * setters, and a field stays null when its key is absent or words_result is missing. That parser
 * never sets wordsResultNumber, so it stays 0 unless another caller sets it.
 */
package com.lanbefen.welrarel.mvp.model.enty.ocrResult.driverLicense;

import com.baidu.ocr.sdk.model.Word;

public class DriverLicenseResult {
    public int wordsResultNumber;
    public Word address;
    public Word number;
    public Word name;
    public Word vehicleType;
    /**
     * The JSON key that fills startDate and endDate depends on the response layout; the parser
     * branches on whether a 至 entry exists.
     */
    public Word startDate;
    public Word endDate;
    public Word licenseDate;
    public Word issueUnit;

    public Word getAddress() {
        return address;
    }

    public int getWordsResultNumber() {
        return wordsResultNumber;
    }

    public Word getEndDate() {
        return endDate;
    }

    public Word getIssueUnit() {
        return issueUnit;
    }

    public Word getLicenseDate() {
        return licenseDate;
    }

    public Word getName() {
        return name;
    }

    public Word getNumber() {
        return number;
    }

    public Word getStartDate() {
        return startDate;
    }

    public Word getVehicleType() {
        return vehicleType;
    }

    public void setEndDate(Word endDate) {
        this.endDate = endDate;
    }

    public void setIssueUnit(Word issueUnit) {
        this.issueUnit = issueUnit;
    }

    public void setLicenseDate(Word licenseDate) {
        this.licenseDate = licenseDate;
    }

    public void setName(Word name) {
        this.name = name;
    }

    public void setNumber(Word number) {
        this.number = number;
    }

    public void setStartDate(Word startDate) {
        this.startDate = startDate;
    }

    public void setVehicleType(Word vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setAddress(Word address) {
        this.address = address;
    }

    /**
     * The getters and setters only read and write the public fields, so direct field access
     * behaves the same.
     */
    public void setWordsResultNumber(int wordsResultNumber) {
        this.wordsResultNumber = wordsResultNumber;
    }
}
