/*
 * Holds one notice record: its text, sender id, status and delete flag, plus score, teacher
 * remark, user name, sex and creation time. Only tzNotice is read by HomeAdapter, and the other
 * values are reached through the getters and setters below.
 */
package com.pelnetro.platforms.fragment.bean;

public class NoticeBean {
    /**
     * Boxed, so an absent id stays null, while the primitive tzCreatetime and sex fall back to 0.
     */
    private Integer id;//id
    private long tzCreatetime;//tzCreatetime
    private String tzId;//ID
    private String tzNotice;//通知内容
    private String fraction;//分数
    private String teacheromment;//评语

    public long getTzCreatetime() {
        return tzCreatetime;
    }

    /**
     * userName, sex, fraction, teacheromment and tzCreatetime have getters but no setters, so only
     * code that writes fields directly can fill them.
     */
    private String userName;//姓名
    private int sex;//性别
    public String getUserName() {
        return userName;
    }
    public String getFraction() {
        return fraction;
    }
    public String getTeacheromment() {
        return teacheromment;
    }
    public int getSex() {
        return sex;
    }

    public String getTzText() {
        return tzText;
    }

    public void setTzText(String tzText) {
        this.tzText = tzText;
    }

    private String tzText;//通知内容
    private String tzUserid;//老师ID
    private String tzStatus;//状态
    private String delFlag;//标记

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setTzId(String tzId) {
        this.tzId = tzId;
    }

    public String getTzId() {
        return tzId;
    }

    public void setTzNotice(String tzNotice) {
        this.tzNotice = tzNotice;
    }

    public String getTzNotice() {
        return tzNotice;
    }

    public void setTzUserid(String tzUserid) {
        this.tzUserid = tzUserid;
    }

    public String getTzUserid() {
        return tzUserid;
    }

    public void setTzStatus(String tzStatus) {
        this.tzStatus = tzStatus;
    }

    public String getTzStatus() {
        return tzStatus;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

}
