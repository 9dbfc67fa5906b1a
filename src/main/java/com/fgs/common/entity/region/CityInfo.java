package com.fgs.common.entity.region;

public class CityInfo {
    public String name;
    public String code;

    public CityInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        return name;
    }
}
