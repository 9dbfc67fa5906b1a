/*
 * One page of message records; the total, current page, size and page count come from
 * BaseDataListInfo.
 */
package com.lanbefen.welrarel.mvp.model.enty;

import com.lanbefen.welrarel.mvp.model.enty.message.MessageInfo;

import java.util.List;

/**
 * DESCRIPTION : 信息<p></p>
 */
public class MessageData extends BaseDataListInfo {
    public List<MessageInfo> records;
}
