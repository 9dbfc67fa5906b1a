package com.fgs.common.entity;

/**
 * 检查更新的结果
 */
public class UpdateResultInfo {
    public String versionName;
    public String updateContent;
    public String downloadUrl;
    public boolean isForceUpdate;
    public int updateType;
}
