package com.fgs.common.entity.region;

/**
 * 地区选择的标签：level "1"省、"2"市、"3"区
 */
public class RegionInfo {
    public String label;
    public String code;
    public String level;

    public RegionInfo(String level) {
        this.level = level;
    }
}
