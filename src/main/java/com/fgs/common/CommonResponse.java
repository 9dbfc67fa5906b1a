package com.fgs.common;

/**
 * 后台统一返回：code、msg、data
 */
public class CommonResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
