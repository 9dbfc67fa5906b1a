/*
 * Holds an id and the int flags isnew and closed, and is nested in ConsultInfo.feedback.
 */
package com.lanbefen.welrarel.mvp.model.enty.consult;

public class ConsultBackInfo {
    public String id;
    public int isnew;
    public int closed;
}
