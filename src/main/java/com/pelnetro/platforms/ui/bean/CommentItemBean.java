/*
 * Holds one top-level comment with the same fields as BbsVoListBean, plus a nested list of
 * BbsVoListBean records.
 */
package com.pelnetro.platforms.ui.bean;

import java.util.List;

public class CommentItemBean {
    private String parentId;
    private String plImage;
    private String plId;
    private String plText;
    private String plCreateuser;
    /**
     * plCreatetime and ziTotal are primitives, so they read as 0 when never assigned; the string
     * fields and the list read as null.
     */
    private long plCreatetime;
    private String plCurriculumid;
    private String userName;
    private String userIco;
    private int ziTotal;

    /**
     * No setter is declared for this list, so getBbsVoList returns whatever was assigned outside
     * the shown methods, or null.
     */
    private List<BbsVoListBean> list;

    public String getParentId(){
        return  this.parentId;
    }

    public String getPlImage(){
        return this.plImage;
    }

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

    /**
     * The getter name differs from the field name list, but both refer to the same nested records.
     */
    public List<BbsVoListBean> getBbsVoList(){
        return list;
    }
}
