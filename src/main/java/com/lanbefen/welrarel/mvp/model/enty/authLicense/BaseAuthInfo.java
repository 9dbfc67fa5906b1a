/*
 * Base fields that every scanned document result inherits: an int type, path, picture id and file
 * name.
 */
package com.lanbefen.welrarel.mvp.model.enty.authLicense;

/**
 * @des 相机扫描证件照片的基类
 */
public class BaseAuthInfo {
    public int type;
    public String path;//地址
    public String pictureId;//图片id
    public String originalFileName;
}
