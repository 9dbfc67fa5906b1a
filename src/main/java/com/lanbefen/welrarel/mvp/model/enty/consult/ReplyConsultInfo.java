/*
 * Subclass of ConsultInfo that adds no fields or behaviour of its own.
 */
package com.lanbefen.welrarel.mvp.model.enty.consult;

/**
 * 回复的咨询反馈
 *
 */
public class ReplyConsultInfo extends ConsultInfo {
    public ReplyConsultInfo() {}
}
