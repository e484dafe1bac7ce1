/*
 * Holds one comment record: its id, parent id, text, image, author, curriculum id, creation time,
 * user name and reply count.
 */
package com.pelnetro.platforms.ui.bean;

public class BbsVoListBean {
    private String parentId;
    private String plImage;
    private String plId;
    private String plText;
    private String plCreateuser;
    /**
     * plCreatetime is a long and ziTotal an int, so both read as 0 when never assigned; the string
     * fields read as null.
     */
    private long plCreatetime;
    private String plCurriculumid;
    private String userName;
    private String userIco;
    private int ziTotal;

    public String getParentId(){
        return  this.parentId;
    }

    public String getPlImage(){
        return this.plImage;
    }
    /**
     * plText and plCreateuser are the only fields with setters, so the other values cannot be
     * changed through this class.
     */
    public  void setPlText(String plText){
        this.plText = plText;
    }
    public  void setPlCreateuser(String plCreateuser){
        this.plCreateuser = plCreateuser;
    }
    /**
     * plId identifies this record, while parentId, read separately, holds the id of the record
     * above it.
     */
    public  String getPlId(){
        return this.plId;
    }
    public String getPlText(){
        return this.plText;
    }
    public String getPlCreateuser(){
        return  this.plCreateuser;
    }
    public long getPlCreatetime(){
        return this.plCreatetime;
    }
    public String getPlCurriculumid(){
        return this.plCurriculumid;
    }

    public String getUserName() {
        return userName;
    }

    public int getZiTotal() {
        return ziTotal;
    }
}
