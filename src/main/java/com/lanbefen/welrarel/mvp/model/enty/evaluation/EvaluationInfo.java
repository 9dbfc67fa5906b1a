/*
 * Extends OrderInfo with evaluation data: text, image, creation time, an int type, an integral
 * string and a list of EvaluationDetailInfo entries.
 */
package com.lanbefen.welrarel.mvp.model.enty.evaluation;

import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import java.util.List;

/**
 * 司机评价
 *
 */
public class EvaluationInfo extends OrderInfo {

    public String create_time;
    public String driverid;
    public String evaluatecontent;
    public String evaluateimg;
    public String id;
    public int type;
    public List<EvaluationDetailInfo> orderEvaluateDetails;
    public String integral;

    /**
     * Also prints isstate, which is not declared here and so comes from OrderInfo; the detail list
     * prints through the list's own toString.
     */
    @Override
    public String toString() {
        return "EvaluationInfo{" +
                "create_time='" + create_time + '\'' +
                ", driverid='" + driverid + '\'' +
                ", evaluatecontent='" + evaluatecontent + '\'' +
                ", evaluateimg='" + evaluateimg + '\'' +
                ", id='" + id + '\'' +
                ", type=" + type +
                ", isstate=" + isstate +
                ", integral='" + integral + '\'' +
                ", orderEvaluateDetails=" + orderEvaluateDetails +
                '}';
    }
}
