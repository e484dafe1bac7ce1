/*
 * Process-wide store for the signed-in session. getInstance lazily restores the whole object from
 * one JSON string in SharedPreferences; after that, setters change only memory. save() writes the
 * current state back through Gson, so callers must call it after changing fields, or a restart
 * loses the changes. BaseApplication must have run onCreate before the first getInstance, because
 * prefs() needs its Context.
 */
package com.pelnetro.platforms.base.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelnetro.platforms.base.BaseApplication;
import com.pelnetro.platforms.ui.bean.PersonalInfoBean;

/**
 * The signed-in user, kept in memory and saved to SharedPreferences, so a restarted app finds the
 * token and the user again. The token is "" when nobody is signed in.
 */
public class LoginUserBean {
    private static final String PREFS = "login_user";
    private static LoginUserBean sInstance;

    private String token = "";
    private boolean login;
    private String huanXin;
    private PersonalInfoBean userInfoBean;

    public static synchronized LoginUserBean getInstance() {
        if (sInstance == null) {
            String saved = prefs().getString("user", null);
            // With nothing saved, a fresh object starts signed out, with token "". Otherwise Gson
            // rebuilds every field from the saved JSON.
            sInstance = saved == null ? new LoginUserBean() : new Gson().fromJson(saved, LoginUserBean.class);
        }
        return sInstance;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save() {
        // commit() writes synchronously, so the data is on disk when save() returns, but the
        // calling thread blocks until then.
        prefs().edit().putString("user", new Gson().toJson(this)).commit();
    }

    public String getToken() {
        // Never null: a null token comes back as "", so callers can send or compare it without a
        // check.
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PersonalInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(PersonalInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setHuanXin(String huanXin) {
        this.huanXin = huanXin;
    }
}
