package com.fgs.common.entity;

/**
 * 后台返回的版本信息，needUpdate：0最新版本，2强制更新
 */
public class UpdateInfo {
    public int needUpdate;
    public String latestVersion;
    public String description;
    public String download;
}
