/*
 * Carries five pairs of strings, each a remaining-days value and an end time for one kind of
 * document, through plain getters and setters that do no checks. Every field starts as null and
 * stays null until it is set.
 */
package com.lanbefen.welrarel.bean;

/**
 * 证件还有多久即将到期
 */
public class CertificateDurationBean {

    /**
     * Each days field pairs with the end-time field after it. Both are kept as strings, so
     * comparing or counting days needs parsing first.
     */
    public String idcarddays;
    public String idcardendtime;
    public String qualificationdays;
    public String qualificationendtime;
    /**
     * Pairs with licenseendtime, whose name drops the "driver" prefix, so the getter and setter
     * names differ between the two halves of this pair.
     */
    public String driverlicensedays;
    public String licenseendtime;
    public String roadtransportdays;
    public String roadtransportendtime;
    /**
     * The effective pair follows the same days-then-end-time layout as the four pairs above.
     */
    public String effectivedays;
    public String effectiveendtime;

    public String getIdcarddays() {
        return idcarddays;
    }

    public String getIdcardendtime() {
        return idcardendtime;
    }

    public String getQualificationdays() {
        return qualificationdays;
    }

    public String getQualificationendtime() {
        return qualificationendtime;
    }

    public String getDriverlicensedays() {
        return driverlicensedays;
    }

    public String getLicenseendtime() {
        return licenseendtime;
    }

    public String getRoadtransportdays() {
        return roadtransportdays;
    }

    public String getRoadtransportendtime() {
        return roadtransportendtime;
    }

    public String getEffectivedays() {
        return effectivedays;
    }

    public String getEffectiveendtime() {
        return effectiveendtime;
    }

    /**
     * The setters store their argument as given, null included, with no trimming or format check.
     */
    public void setIdcarddays(String idcarddays) {
        this.idcarddays = idcarddays;
    }

    public void setIdcardendtime(String idcardendtime) {
        this.idcardendtime = idcardendtime;
    }

    public void setQualificationdays(String qualificationdays) {
        this.qualificationdays = qualificationdays;
    }

    public void setQualificationendtime(String qualificationendtime) {
        this.qualificationendtime = qualificationendtime;
    }

    public void setDriverlicensedays(String driverlicensedays) {
        this.driverlicensedays = driverlicensedays;
    }

    public void setLicenseendtime(String licenseendtime) {
        this.licenseendtime = licenseendtime;
    }

    public void setRoadtransportdays(String roadtransportdays) {
        this.roadtransportdays = roadtransportdays;
    }

    public void setRoadtransportendtime(String roadtransportendtime) {
        this.roadtransportendtime = roadtransportendtime;
    }

    public void setEffectivedays(String effectivedays) {
        this.effectivedays = effectivedays;
    }

    public void setEffectiveendtime(String effectiveendtime) {
        this.effectiveendtime = effectiveendtime;
    }
}
