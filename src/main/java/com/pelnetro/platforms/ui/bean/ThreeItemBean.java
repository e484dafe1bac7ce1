/*
 * Nested model of the three-level course menu: data lists top entries, their children are
 * ChildrenBeanX, and those hold ChildrenBean leaves. Both inner lists are read with getChildren,
 * so only the returned type tells the level apart.
 */
package com.pelnetro.platforms.ui.bean;

import java.util.List;

/**
 * The three-level course menu. Leaves carry the catalog id and catalogState (1 or 2).
 */
public class ThreeItemBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Null unless filled from outside.
         */
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {
            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {
                /**
                 * The leaf's id and catalogState are ints, so a missing value reads 0, which is
                 * neither 1 nor 2.
                 */
                private int id;
                private String name;
                private int catalogState;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getCatalogState() {
                    return catalogState;
                }
            }
        }
    }
}
