/*
 * Plain string holder for one evaluation detail entry (id, integral, type, name), with a toString
 * that prints all four fields quoted.
 */
package com.lanbefen.welrarel.mvp.model.enty.evaluation;

/**
 * 司机评价详细里面的一些状态
 *
 */
public class EvaluationDetailInfo {

    public String id;
    public String integral;
    public String type;
    public String name;

    @Override
    public String toString() {
        return "EvaluationDetailInfo{" +
                "id='" + id + '\'' +
                ", integral='" + integral + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
