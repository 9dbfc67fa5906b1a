package com.fgs.common.entity;

/**
 * 图片上传成功后后台返回的图片信息
 */
public class PictureInfo {
    public String id;
    public String realFileName;
}
