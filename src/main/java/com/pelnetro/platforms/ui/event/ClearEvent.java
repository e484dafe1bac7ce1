/*
 * Holds one string tag, given at construction and read through getType.
 */
package com.pelnetro.platforms.ui.event;

public class ClearEvent {
    private String Type;
    public ClearEvent(String tag) {
        Type = tag;
    }
    public String getType() {
        return Type;
    }
}
