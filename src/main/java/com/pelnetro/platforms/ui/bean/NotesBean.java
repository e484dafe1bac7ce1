/*
 * Holds one note or assignment record: titles, text, a link with its name, an introduction,
 * content, catalog name, user id, score text, work name, teacher remark, a count, a numeric score,
 * a creation time and an id. Every field has only a getter, so nothing in this class can change
 * the values.
 */
package com.pelnetro.platforms.ui.bean;

public class NotesBean {

    private String noteTitle;
    private String noteText;
    private String title;
    private String url;
    private String urlName;
    private String sjIntroduction;
    private String content;
    private String catalogName;
    private String userId;
    private String fraction;
    private String workName;
    private String teacheromment;
    /**
     * count, sjScore and id are ints and createTime is a long, so each reads as 0 when unassigned;
     * every String field reads as null.
     */
    private int count;
    private int sjScore;
    private long createTime;
    private int id;

    public String getTeacheromment() {
        return teacheromment;
    }

    public String getWorkName() {
        return workName;
    }

    /**
     * fraction is a String, so any numeric use must parse it, unlike sjScore, which is already an
     * int.
     */
    public String getFraction() {
        return fraction;
    }

    public String getUrlName() {
        return urlName;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public int getSjScore() {
        return sjScore;
    }

    public String getSjIntroduction() {
        return sjIntroduction;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getNoteText() {
        return noteText;
    }

    public String getUserId() {
        return userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }
}
