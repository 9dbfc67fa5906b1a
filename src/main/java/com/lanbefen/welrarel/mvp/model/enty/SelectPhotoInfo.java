/*
 * Generic result paired with a photo's file path, picture ID and URL.
 */
package com.lanbefen.welrarel.mvp.model.enty;

public class SelectPhotoInfo<T> {

    public T resultInfo;
    public String filePath;
    public String pictureId;
    public String pictureUrl;
}
