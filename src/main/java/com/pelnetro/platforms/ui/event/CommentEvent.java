/*
 * Holds five values fixed at construction: ltId, a message, an int position, ltCreateuser and a
 * user string. With no setters declared, the values stay as passed in, and each has its own
 * getter.
 */
package com.pelnetro.platforms.ui.event;

public class CommentEvent {

    private String ltId;
    private String msg;
    private int postion;
    private String ltCreateuser;

    private String user;

    /**
     * Arguments are stored as given, with no null or range checks on the strings or on postion.
     */
    public CommentEvent(String ltId, String msg, int postion, String ltCreateuser, String user) {
        this.ltId = ltId;
        this.msg = msg;
        this.postion = postion;
        this.ltCreateuser = ltCreateuser;
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public String getMsg() {
        return msg;
    }

    public String getLtCreateuser() {
        return ltCreateuser;
    }

    /**
     * The name postion is spelled this way in both the field and the getter.
     */
    public int getPostion() {
        return postion;
    }

    public String getLtId() {
        return ltId;
    }
}
