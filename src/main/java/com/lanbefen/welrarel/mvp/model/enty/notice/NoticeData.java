/*
 * Adds a list of NoticeInfo records to whatever BaseDataListInfo already carries.
 */
package com.lanbefen.welrarel.mvp.model.enty.notice;

import com.lanbefen.welrarel.mvp.model.enty.BaseDataListInfo;

import java.util.List;

public class NoticeData extends BaseDataListInfo {
    public List<NoticeInfo> records;
}
