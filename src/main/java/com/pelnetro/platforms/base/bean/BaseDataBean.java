package com.pelnetro.platforms.base.bean;

/**
 * Common response: the server's status code, its message and the payload.
 */
public class BaseDataBean<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean success() {
        return code.equals("200");
    }
}
