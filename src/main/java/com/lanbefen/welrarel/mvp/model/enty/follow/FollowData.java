/*
 * List wrapper extending BaseDataListInfo with FollowInfo entries in records.
 */
package com.lanbefen.welrarel.mvp.model.enty.follow;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

public class FollowData extends BaseDataListInfo{
    public List<FollowInfo> records;

}
