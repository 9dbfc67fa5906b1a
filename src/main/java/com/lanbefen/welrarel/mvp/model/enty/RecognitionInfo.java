/*
 * Generic result of type T, paired with a picture ID and a file path.
 */
package com.lanbefen.welrarel.mvp.model.enty;

public class RecognitionInfo<T> {

    public T info;
    public String pictureId;
    public String filePath;
}
