/*
 * Carries a compressed image File from the compression success callback to the result listener. It
 * implements Parcelable with a CREATOR so it can be placed in Parcels.
 */
package com.gs.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class FileCode implements Parcelable {

    public FileCode() {
    }

    protected FileCode(Parcel in) {
    }

    public static final Creator<FileCode> CREATOR = new Creator<FileCode>() {
        @Override
        public FileCode createFromParcel(Parcel in) {
            return new FileCode(in);
        }

        @Override
        public FileCode[] newArray(int size) {
            return new FileCode[size];
        }
    };

    public File getCompressFile() {
        return compressFile;
    }

    public void setCompressFile(File compressFile) {
        this.compressFile = compressFile;
    }

    /**
     * Set by UploadTask's success callback right after construction, before the object is handed
     * to the listener.
     */
    private File compressFile;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
