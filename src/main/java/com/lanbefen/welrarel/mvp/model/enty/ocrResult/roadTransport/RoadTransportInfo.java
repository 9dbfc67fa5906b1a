/*
 * Carries the recognised text of a road transport certificate as snake_case string fields, plus a
 * ConfidenceInfo, on top of whatever BaseAuthInfo holds. RoadTransportResult exposes it through
 * its result field.
 */
package com.lanbefen.welrarel.mvp.model.enty.ocrResult.roadTransport;

import com.lanbefen.welrarel.mvp.model.enty.authLicense.BaseAuthInfo;

public class RoadTransportInfo extends BaseAuthInfo {

    public String owner_name;
    public String license_number;
    public String vehicle_number;
    public String vehicle_type;
    public String maximum_capacity;
    public String vehicle_size;
    public String owner_address;
    public String economic_type;
    public String business_certificate;
    public String issue_date;
    public String issuing_authority;
    /**
     * A null confidence prints as null in toString; otherwise ConfidenceInfo's own toString is
     * nested in.
     */
    public ConfidenceInfo confidence;

    /**
     * Covers only the fields declared here, not inherited ones, and quotes each string value.
     */
    @Override
    public String toString() {
        return "RoadTransportInfo{" +
                "owner_name='" + owner_name + '\'' +
                ", license_number='" + license_number + '\'' +
                ", vehicle_number='" + vehicle_number + '\'' +
                ", vehicle_type='" + vehicle_type + '\'' +
                ", maximum_capacity='" + maximum_capacity + '\'' +
                ", vehicle_size='" + vehicle_size + '\'' +
                ", owner_address='" + owner_address + '\'' +
                ", economic_type='" + economic_type + '\'' +
                ", business_certificate='" + business_certificate + '\'' +
                ", issue_date='" + issue_date + '\'' +
                ", issuing_authority='" + issuing_authority + '\'' +
                ", confidence=" + confidence +
                '}';
    }
}
