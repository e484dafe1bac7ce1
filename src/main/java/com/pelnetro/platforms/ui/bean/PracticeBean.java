/*
 * Holds one practice entry: its numeric id and catalog id, class id and name, catalog icon and
 * name, all exposed through getters only.
 */
package com.pelnetro.platforms.ui.bean;

public class PracticeBean {

    /**
     * id and catalogId are ints, so they read as 0 when unassigned, while the four String fields
     * read as null.
     */
    private int id;

    private int catalogId;

    private String classId;
    private String className;

    private String catalogIco;

    private String name;

    public int getId() {
        return id;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCatalogIco() {
        return catalogIco;
    }

    public String getName() {
        return name;
    }
}
