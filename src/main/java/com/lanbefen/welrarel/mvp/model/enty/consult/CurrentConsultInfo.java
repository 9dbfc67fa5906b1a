/*
 * Subclass of ConsultInfo that adds no fields or behaviour of its own.
 */
package com.lanbefen.welrarel.mvp.model.enty.consult;

/**
 * 当前的咨询反馈
 *
 */
public class CurrentConsultInfo extends ConsultInfo {
    public CurrentConsultInfo() {}
}
