/*
 * List-result wrapper extending BaseDataListInfo whose records field holds EvaluationInfo entries.
 */
package com.lanbefen.welrarel.mvp.model.enty.evaluation;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

/**
 * 司机评价列表数据
 *
 */
public class EvaluationData extends BaseDataListInfo {
    public List<EvaluationInfo> records;
}
