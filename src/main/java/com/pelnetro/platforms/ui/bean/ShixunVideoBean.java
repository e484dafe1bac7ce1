/*
 * Model of one page of the video list: data wraps a list whose entries each give a video name and
 * a cover image string.
 */
package com.pelnetro.platforms.ui.bean;

import java.util.List;

/**
 * One page of training videos.
 */
public class ShixunVideoBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
            private String vname;
            private String vcoverimg;

            public String getVname() {
                return vname;
            }

            public String getVcoverimg() {
                return vcoverimg;
            }
        }
    }
}
