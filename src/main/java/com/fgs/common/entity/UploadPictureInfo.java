package com.fgs.common.entity;

import java.io.File;

/**
 * 待上传的图片：本地路径或文件，以及所属模块
 */
public class UploadPictureInfo {
    public String picturePath;
    public File file;
    public String pictureModule;
}
