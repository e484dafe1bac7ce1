/*
 * Holds one test question: its content, answer, score, type, creator field, four options a to d,
 * an owner string, an id and a separate select value. Every field has a getter and a setter, so
 * callers can both fill the record and record a choice in select.
 */
package com.pelnetro.platforms.ui.bean;

public class TestDetailBean {
    private String own;
    private String stAnswer;
    private String stContent;
    private String stCteater;
    private String stScore;
    private String stType;
    private String stSelecta;
    private String stSelectb;
    private String stSelectc;
    private String stSelectd;
    /**
     * id is an int, so it reads as 0 until setId is called.
     */
    private int id;

    /**
     * Accepts any value, including null, so after a call getSelect no longer has to return "".
     */
    public void setSelect(String select) {
        this.select = select;
    }

    public String getSelect() {
        return select;
    }

    /**
     * The initializer runs when the object is created, so select reads as "" until setSelect is
     * called, while every other String field here starts as null.
     */
    private String select = "";

    public int getId() {
        return id;
    }

    public String getOwn() {
        return own;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOwn(String own) {
        this.own = own;
    }

    /**
     * stAnswer is stored apart from select, so setting one never changes the other.
     */
    public void setStAnswer(String stAnswer) {
        this.stAnswer = stAnswer;
    }

    public void setStContent(String stContent) {
        this.stContent = stContent;
    }

    public void setStCteater(String stCteater) {
        this.stCteater = stCteater;
    }

    public void setStScore(String stScore) {
        this.stScore = stScore;
    }

    public void setStType(String stType) {
        this.stType = stType;
    }

    public void setStSelecta(String stSelecta) {
        this.stSelecta = stSelecta;
    }

    public void setStSelectb(String stSelectb) {
        this.stSelectb = stSelectb;
    }

    public void setStSelectc(String stSelectc) {
        this.stSelectc = stSelectc;
    }

    public void setStSelectd(String stSelectd) {
        this.stSelectd = stSelectd;
    }

    public String getStAnswer() {
        return stAnswer;
    }

    public String getStContent() {
        return stContent;
    }

    public String getStCteater() {
        return stCteater;
    }

    public String getStScore() {
        return stScore;
    }

    public String getStType() {
        return stType;
    }

    public String getStSelecta() {
        return stSelecta;
    }

    public String getStSelectb() {
        return stSelectb;
    }

    public String getStSelectc() {
        return stSelectc;
    }

    public String getStSelectd() {
        return stSelectd;
    }
}
