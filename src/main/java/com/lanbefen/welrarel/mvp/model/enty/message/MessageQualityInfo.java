/*
 * Plain holder pairing an integer quality with an integer type, with no logic.
 */
package com.lanbefen.welrarel.mvp.model.enty.message;

public class MessageQualityInfo {

    public int quality;
    public int type;

}
