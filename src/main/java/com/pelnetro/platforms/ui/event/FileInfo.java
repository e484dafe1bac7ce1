/*
 * A file reference that can cross screens inside an Intent: writeToParcel writes the name and then
 * the path, and CREATOR reads them back in the same order into the constructor, so the two sides
 * must stay in step.
 */
package com.pelnetro.platforms.ui.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file on the device: its name and its path.
 */
public class FileInfo implements Parcelable {
    private String fileName;
    private String filePath;

    public FileInfo(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString fills fileName,
            // matching the write order.
            return new FileInfo(source.readString(), source.readString());
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
