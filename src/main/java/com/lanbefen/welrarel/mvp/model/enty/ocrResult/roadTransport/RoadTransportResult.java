/*
 * Envelope pairing an error_code and an error_msg, both strings, with a RoadTransportInfo in
 * result; toString nests that object's own toString.
 */
package com.lanbefen.welrarel.mvp.model.enty.ocrResult.roadTransport;

public class RoadTransportResult {

    public String error_code;
    public String error_msg;
    public RoadTransportInfo result;

    @Override
    public String toString() {
        return "RoadTransportResult{" +
                "error_code='" + error_code + '\'' +
                ", error_msg='" + error_msg + '\'' +
                ", result=" + result +
                '}';
    }
}
