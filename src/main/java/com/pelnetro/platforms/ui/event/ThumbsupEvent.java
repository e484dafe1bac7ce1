/*
 * Holds an ltId string and an int position, both fixed at construction and read through getters.
 */
package com.pelnetro.platforms.ui.event;

public class ThumbsupEvent {


    private String ltId;
    private int postion;

    public ThumbsupEvent(String ltId, int postion){
        this.ltId = ltId;
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }

    public String getLtId() {
        return ltId;
    }
}
