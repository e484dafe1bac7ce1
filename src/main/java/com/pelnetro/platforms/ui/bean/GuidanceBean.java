/*
 * Holds one resource record: its number, name, catalog, chapter, curriculum and profession names
 * and ids, size, browse count, flags, state, remark, creator, upload time, currency, type, status,
 * class name, link and creation time. Most fields have a getter and a setter, but catalogName,
 * rname, status, className and createTime have getters only.
 */
package com.pelnetro.platforms.ui.bean;

public class GuidanceBean {

    private String catalogName;
    /**
     * id, rCatalogid, rBrowsing and currency are boxed Integers, so they read as null when unset,
     * unlike createTime, which reads as 0.
     */
    private Integer id;
    /**
     * Fields whose names start with a lowercase r followed by a capital, such as rNumber, map to
     * accessors like getRNumber and setRNumber, with the r capitalised.
     */
    private String rNumber;
    private String rname;
    private Integer rCatalogid;
    private String rChaptersname;
    private String rCurriclumid;
    private String rCurriclumname;
    private String rProfessionid;
    private String rProfessionname;
    private Integer rBrowsing;
    private String rSize;
    private String rApplyfor;
    private String delFlag;
    private String freeFlag;
    private String rState;
    private String rRemark;
    private String rCreateuser;
    private String rUploadtime;
    private Integer currency;
    private String type;
    private String status;
    private String className;
    private String rurl;
    /**
     * createTime is a long with no setter in this class, so it reads as 0 unless something else
     * assigns it.
     */
    private long createTime;
    private int amount;

    /**
     * status, className, catalogName and createTime can only be read here, so code that builds
     * this object cannot set them through these methods.
     */
    public String getStatus() {
        return status;
    }

    public String getClassName() {
        return className;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The result is an Integer that can be null, and unboxing null into an int throws a
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setRNumber(String rNumber) {
        this.rNumber = rNumber;
    }

    public String getRNumber() {
        return rNumber;
    }

    public String getRname() {
        return rname;
    }

    public void setRCatalogid(Integer rCatalogid) {
        this.rCatalogid = rCatalogid;
    }

    public Integer getRCatalogid() {
        return rCatalogid;
    }

    public void setRChaptersname(String rChaptersname) {
        this.rChaptersname = rChaptersname;
    }

    public String getRChaptersname() {
        return rChaptersname;
    }

    public void setRCurriclumid(String rCurriclumid) {
        this.rCurriclumid = rCurriclumid;
    }

    public String getRCurriclumid() {
        return rCurriclumid;
    }

    public void setRCurriclumname(String rCurriclumname) {
        this.rCurriclumname = rCurriclumname;
    }

    public String getRCurriclumname() {
        return rCurriclumname;
    }

    public void setRProfessionid(String rProfessionid) {
        this.rProfessionid = rProfessionid;
    }

    public String getRProfessionid() {
        return rProfessionid;
    }

    public void setRProfessionname(String rProfessionname) {
        this.rProfessionname = rProfessionname;
    }

    public String getRProfessionname() {
        return rProfessionname;
    }

    public void setRBrowsing(Integer rBrowsing) {
        this.rBrowsing = rBrowsing;
    }

    /**
     * rBrowsing is also an Integer, so it needs a null check before arithmetic.
     */
    public Integer getRBrowsing() {
        return rBrowsing;
    }

    public void setRSize(String rSize) {
        this.rSize = rSize;
    }

    public String getRSize() {
        return rSize;
    }

    public void setRApplyfor(String rApplyfor) {
        this.rApplyfor = rApplyfor;
    }

    public String getRApplyfor() {
        return rApplyfor;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setRState(String rState) {
        this.rState = rState;
    }

    public String getRState() {
        return rState;
    }

    public void setRRemark(String rRemark) {
        this.rRemark = rRemark;
    }

    public String getRRemark() {
        return rRemark;
    }

    public void setRCreateuser(String rCreateuser) {
        this.rCreateuser = rCreateuser;
    }

    public String getRCreateuser() {
        return rCreateuser;
    }

    public void setRUploadtime(String rUploadtime) {
        this.rUploadtime = rUploadtime;
    }

    public String getRUploadtime() {
        return rUploadtime;
    }

    public void setCurrency(Integer currency) {
        this.currency = currency;
    }

    public Integer getCurrency() {
        return currency;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * The field is rurl, all lowercase after the r, so the accessors are getRurl and setRurl and
     * not getRUrl.
     */
    public String getRurl() {
        return rurl;
    }

    public void setRurl(String rurl) {
        this.rurl = rurl;
    }
}
