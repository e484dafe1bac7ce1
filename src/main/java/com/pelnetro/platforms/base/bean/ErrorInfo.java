package com.pelnetro.platforms.base.bean;

/**
 * Response that carries only a status code and a message.
 */
public class ErrorInfo {
    public String code;
    public String msg;
}
