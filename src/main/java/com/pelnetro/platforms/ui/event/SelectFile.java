/*
 * Wraps one FileInfo, set by the constructor and replaceable later through setInfo.
 */
package com.pelnetro.platforms.ui.event;

public class SelectFile {

    private FileInfo mInfo;

    public void setInfo(FileInfo info) {
        mInfo = info;
    }


    public SelectFile(FileInfo info) {
        mInfo = info;
    }

    public FileInfo getInfo() {
        return mInfo;
    }
}
