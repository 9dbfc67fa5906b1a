/*
 * Holds one double per road transport certificate field and is reached as
 * RoadTransportInfo.confidence. Most names match RoadTransportInfo's string fields, but
 * vehicle_weight has no counterpart there, and RoadTransportInfo's issue_date has none here.
 * toString prints all eleven values in declaration order.
 */
package com.lanbefen.welrarel.mvp.model.enty.ocrResult.roadTransport;

public class ConfidenceInfo {
    /**
     * Fields default to 0.0 when no value is assigned.
     */
    public double owner_name;
    public double license_number;
    public double vehicle_number;
    public double vehicle_type;
    public double vehicle_weight;
    public double maximum_capacity;
    public double vehicle_size;
    public double owner_address;
    public double economic_type;
    public double issuing_authority;
    public double business_certificate;

    @Override
    public String toString() {
        return "ConfidenceInfo{" +
                "owner_name=" + owner_name +
                ", license_number=" + license_number +
                ", vehicle_number=" + vehicle_number +
                ", vehicle_type=" + vehicle_type +
                ", vehicle_weight=" + vehicle_weight +
                ", maximum_capacity=" + maximum_capacity +
                ", vehicle_size=" + vehicle_size +
                ", owner_address=" + owner_address +
                ", economic_type=" + economic_type +
                ", issuing_authority=" + issuing_authority +
                ", business_certificate=" + business_certificate +
                '}';
    }
}
