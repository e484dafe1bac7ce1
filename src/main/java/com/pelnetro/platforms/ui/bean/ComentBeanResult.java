/*
 * Holds a response with a string code, a message and an integer data value, and reports success
 * when the code is "200".
 */
package com.pelnetro.platforms.ui.bean;

public class ComentBeanResult {

    private String code;
    private String message;
    private int data;

    /**
     * The code must be non-null, and only the exact string "200" returns true.
     */
    public boolean success(){
        return code.equals("200");
    }

    public int getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
