/*
 * Model of a spoken-search reply: data is an ArrayList of videos, each with name, cover, address,
 * class id and id, all strings.
 */
package com.pelnetro.platforms.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Videos found by a spoken search. Paths are relative to the upload base.
 */
public class YuyinResultBean {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Serializable with only String fields, so an entry or the ArrayList can travel as an Intent
     * extra.
     */
    public static class DataBean implements Serializable {
        private String vname;
        private String vcoverimg;
        private String vurl;
        private String vclassid;
        private String id;

        public String getVname() {
            return vname;
        }

        public String getVcoverimg() {
            return vcoverimg;
        }

        public String getVurl() {
            return vurl;
        }

        public String getVclassid() {
            return vclassid;
        }

        public String getId() {
            return id;
        }
    }
}
