/*
 * Pairs a type string with a picture id, both starting as empty strings, through plain getters and
 * setters.
 */
package com.lanbefen.welrarel.bean;

public class EventSetImage {
    public String type ="";
    public String picId ="";

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
