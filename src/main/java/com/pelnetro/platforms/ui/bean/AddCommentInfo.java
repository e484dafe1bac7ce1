/*
 * Holds a response with a string status code and a string data value, and reports success when the
 * code is "200".
 */
package com.pelnetro.platforms.ui.bean;

public class AddCommentInfo {
    String code;
    String data;
    private String message;

    /**
     * Compares code with "200" as strings, so "200" is true and "201" or " 200" is false; code
     * must be non-null here.
     */
    public boolean success(){
        return code.equals("200");
    }

    public String code() {
        return code;
    }

    /**
     * data() and getData() return the same field.
     */
    public String data() {
        return data;
    }

    public String getData() {
        return data;
    }
}
