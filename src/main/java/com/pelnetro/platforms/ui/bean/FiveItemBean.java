/*
 * Nested model of a five-level menu tree, read only through getters. data lists the top entries;
 * each level holds a name and a list of the next level, down to Children5Bean, which alone carries
 * an id besides its name. Reaching a leaf takes getData, then getChildren2 through getChildren5.
 */
package com.pelnetro.platforms.ui.bean;

import java.util.List;

/**
 * The five-level menu. Each level names its children list after the next level.
 */
public class FiveItemBean {
    /**
     * Not initialised here, so it stays null unless filled from outside; the same holds for every
     * child list below.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * A level without children may leave this null or empty, so code walking down should check
         * for both.
         */
        private List<Children2Bean> children2;

        public String getName() {
            return name;
        }

        public List<Children2Bean> getChildren2() {
            return children2;
        }

        public static class Children2Bean {
            private String name;
            private List<Children3Bean> children3;

            public String getName() {
                return name;
            }

            public List<Children3Bean> getChildren3() {
                return children3;
            }

            public static class Children3Bean {
                private String name;
                private List<Children4Bean> children4;

                public String getName() {
                    return name;
                }

                public List<Children4Bean> getChildren4() {
                    return children4;
                }

                public static class Children4Bean {
                    private String name;
                    private List<Children5Bean> children5;

                    public String getName() {
                        return name;
                    }

                    public List<Children5Bean> getChildren5() {
                        return children5;
                    }

                    public static class Children5Bean {
                        /**
                         * An int, so a leaf read without an id holds 0.
                         */
                        private int id;
                        private String name;

                        public int getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }
                    }
                }
            }
        }
    }
}
