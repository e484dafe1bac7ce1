package com.pelnetro.platforms;

/**
 * The answer to the agreement: "out" when refused, "agree" when accepted.
 */
public class UserEvent {

    private String type;

    public UserEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
