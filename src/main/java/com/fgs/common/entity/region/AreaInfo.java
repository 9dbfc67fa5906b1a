package com.fgs.common.entity.region;

public class AreaInfo {
    public String name;
    public String code;

    public AreaInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
