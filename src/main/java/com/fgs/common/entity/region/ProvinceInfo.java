package com.fgs.common.entity.region;

public class ProvinceInfo {
    public String name;
    public String code;

    public ProvinceInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
