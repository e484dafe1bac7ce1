/*
 * Model of the wrong-answer reply: data lists papers, each with its name and list1, its wrongly
 * answered questions. A List1Bean list is what WrongPageDetailActivity takes as a sticky event and
 * hands to its adapter.
 */
package com.pelnetro.platforms.ui.bean;

import java.util.List;

/**
 * Answered papers with their wrongly answered questions.
 */
public class WrongPageBean {
    private List<DataBean> data;

    public static class DataBean {
        private String name;
        /**
         * Null unless filled from outside, so check it before posting or iterating.
         */
        private List<List1Bean> list1;

        public String getName() {
            return name;
        }

        public List<List1Bean> getList1() {
            return list1;
        }

        /**
         * A question, its four options, the right answer and the user's answer ("A" to "D").
         */
        public static class List1Bean {
            /**
             * Here name holds the question, while DataBean's name is the paper's.
             */
            private String name;
            private String stSelecta;
            private String stSelectb;
            private String stSelectc;
            private String stSelectd;
            /**
             * Both answers are strings, so compare them with equals, not ==.
             */
            private String trueAnsw;
            private String stAnswer;

            public String getName() {
                return name;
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

            public String getTrueAnsw() {
                return trueAnsw;
            }

            public String getStAnswer() {
                return stAnswer;
            }
        }
    }
}
