/*
 * Holds a single string flag, null until set, with a getter and setter.
 */
package com.lanbefen.welrarel.bean;

public class EventBaseBean {

    public String isPsySuccess;

    public String getIsPsySuccess() {
        return isPsySuccess;
    }

    public void setIsPsySuccess(String isPsySuccess) {
        this.isPsySuccess = isPsySuccess;
    }
}
