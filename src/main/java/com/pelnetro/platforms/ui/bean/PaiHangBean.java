/*
 * Model of the ranking reply: data wraps the ranking list, and each entry gives a user's real
 * name, score and icon.
 */
package com.pelnetro.platforms.ui.bean;

import java.util.List;

/**
 * The class ranking.
 */
public class PaiHangBean {
    private DataBean data;

    public static class DataBean {
        private List<RankingBean> ranking;

        public static class RankingBean {
            private String userRelname;
            /**
             * A string, so ordering by score needs parsing first.
             */
            private String userScore;
            private String userIco;

            public String getUserRelname() {
                return userRelname;
            }

            public String getUserScore() {
                return userScore;
            }

            public String getUserIco() {
                return userIco;
            }
        }
    }
}
