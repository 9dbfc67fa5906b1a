/*
 * Describes a failure: a message, the related picture upload info, and an int flag.
 */
package com.lanbefen.welrarel.mvp.model.enty;

import com.fgs.common.entity.UploadPictureInfo;

public class FailedInfo {
    public String message;
    public UploadPictureInfo uploadPictureInfo;
    /**
     * 失败标识
     */
    public int type;
}
