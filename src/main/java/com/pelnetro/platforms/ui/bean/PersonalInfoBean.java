/*
 * Model of the signed-in user: ids, class, school, teacher, display details and the session token.
 * Only the icon and the real name have setters, so they are the two values that can change after
 * the object is built.
 */
package com.pelnetro.platforms.ui.bean;

/**
 * The signed-in user as login returns it. teacherStudent is "1" for a teacher.
 */
public class PersonalInfoBean {
    private String userId;
    private String classId;
    private String className;
    /**
     * schoolId and teacherId are ints and read 0 when absent, unlike the string userId and
     * classId.
     */
    private int schoolId;
    private int teacherId;
    private String teacherStudent;
    private String userIco;
    private String userPhone;
    private String userRelname;
    /**
     * AppTest's signIn copies this value into LoginUserBean separately from the bean itself.
     */
    private String token;
    private String huanxinCode;

    public String getUserId() {
        return userId;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherStudent() {
        return teacherStudent;
    }

    public String getUserIco() {
        return userIco;
    }

    public void setUserIco(String userIco) {
        this.userIco = userIco;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }

    public String getToken() {
        return token;
    }

    public String getHuanxinCode() {
        return huanxinCode;
    }
}
