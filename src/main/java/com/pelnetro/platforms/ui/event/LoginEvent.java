/*
 * Holds one type string, given at construction and read through getType.
 */
package com.pelnetro.platforms.ui.event;

public class LoginEvent {

    private String type;

    public LoginEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
