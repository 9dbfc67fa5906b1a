/*
 * Holds the vehicle-licence fields that VehicleLicenseResultParser extracts from an OCR JSON
 * response, one SDK Word per field, set only through the setters. Any field whose key is missing
 * from words_result stays null, and all of them do when words_result itself is absent. The parser
 * never sets wordsResultNumber, so it stays 0 unless another caller sets it. The getters and
 * setters only read and write the public fields, so direct field access behaves the same.
 */
package com.lanbefen.welrarel.mvp.model.enty.ocrResult.vehicleLicense;

import com.baidu.ocr.sdk.model.Word;

public class VehicleLicenseResult {
    public int wordsResultNumber;
    public Word brandModel;//品牌型号
    public Word issueDate;//发证日期
    public Word useNature;//使用性质
    /**
     * The parser fills this from the key 发动机号码, which is longer than the label in the comment.
     */
    public Word engineNumber;//发动机号
    public Word platNumber;//号牌号码
    public Word address;//住址
    public Word owner;//所有人
    public Word registerDate;//注册日期
    /**
     * The parser fills this from the key 车辆识别代号.
     */
    public Word identificationNumber;//识别代号
    public Word vehicleType;//车辆类型
    public Word totalWeight;//总质量
    public Word curbWeight;//整备质量
    public Word overallSizes;//外廓尺寸
    public Word recordDate;//检验记录
    /**
     * Filled from 准牵引总质量, but left out of toString.
     */
    public Word tractionMass;  // 准牵引总质量
    /**
     * Filled from 核定载质量, but left out of toString.
     */
    public Word approvedLoadCapacity; // 核定载质量
    /**
     * Filled from the 备注 key, and also left out of toString.
     */
    public Word indate; // 备注

    public Word getAddress() {
        return address;
    }

    public Word getApprovedLoadCapacity() {
        return approvedLoadCapacity;
    }

    public Word getBrandModel() {
        return brandModel;
    }

    public Word getCurbWeight() {
        return curbWeight;
    }

    public Word getEngineNumber() {
        return engineNumber;
    }

    public Word getIdentificationNumber() {
        return identificationNumber;
    }

    public Word getIndate() {
        return indate;
    }

    public Word getIssueDate() {
        return issueDate;
    }

    public Word getOverallSizes() {
        return overallSizes;
    }

    public Word getOwner() {
        return owner;
    }

    public Word getPlatNumber() {
        return platNumber;
    }

    public Word getRecordDate() {
        return recordDate;
    }

    public Word getRegisterDate() {
        return registerDate;
    }

    public Word getTotalWeight() {
        return totalWeight;
    }

    public Word getTractionMass() {
        return tractionMass;
    }

    public Word getUseNature() {
        return useNature;
    }

    public Word getVehicleType() {
        return vehicleType;
    }

    public int getWordsResultNumber() {
        return wordsResultNumber;
    }

    /**
     * The parser passes each setter the result of its map helper, which is null when the key is
     * missing.
     */
    public void setAddress(Word address) {
        this.address = address;
    }

    public void setApprovedLoadCapacity(Word approvedLoadCapacity) {
        this.approvedLoadCapacity = approvedLoadCapacity;
    }

    public void setBrandModel(Word brandModel) {
        this.brandModel = brandModel;
    }

    public void setCurbWeight(Word curbWeight) {
        this.curbWeight = curbWeight;
    }

    public void setEngineNumber(Word engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setIdentificationNumber(Word identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setIndate(Word indate) {
        this.indate = indate;
    }

    public void setIssueDate(Word issueDate) {
        this.issueDate = issueDate;
    }

    public void setOverallSizes(Word overallSizes) {
        this.overallSizes = overallSizes;
    }

    public void setOwner(Word owner) {
        this.owner = owner;
    }

    public void setPlatNumber(Word platNumber) {
        this.platNumber = platNumber;
    }

    public void setRecordDate(Word recordDate) {
        this.recordDate = recordDate;
    }

    public void setRegisterDate(Word registerDate) {
        this.registerDate = registerDate;
    }

    public void setTotalWeight(Word totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTractionMass(Word tractionMass) {
        this.tractionMass = tractionMass;
    }

    public void setUseNature(Word useNature) {
        this.useNature = useNature;
    }

    public void setVehicleType(Word vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setWordsResultNumber(int wordsResultNumber) {
        this.wordsResultNumber = wordsResultNumber;
    }

    /**
     * Prints wordsResultNumber and fifteen of the Word fields. tractionMass, approvedLoadCapacity
     * and indate never appear, even when they are set. A null field prints as null; the others go
     * through Word's own toString.
     */
    @Override
    public String toString() {
        return "VehicleLicenseResult{" +
                "wordsResultNumber=" + wordsResultNumber +
                ", brandModel=" + brandModel +
                ", issueDate=" + issueDate +
                ", useNature=" + useNature +
                ", engineNumber=" + engineNumber +
                ", platNumber=" + platNumber +
                ", address=" + address +
                ", owner=" + owner +
                ", registerDate=" + registerDate +
                ", identificationNumber=" + identificationNumber +
                ", vehicleType=" + vehicleType +
                ", totalWeight=" + totalWeight +
                ", curbWeight=" + curbWeight +
                ", overallSizes=" + overallSizes +
                ", recordDate=" + recordDate +
                '}';
    }
}
