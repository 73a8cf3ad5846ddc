package com.quatatec.cleanking.ui.main.bean;

/** A count of junk files and their total size. */
public class SecondJunkInfo {

    private int filesCount;
    private long garbageSize;

    public int getFilesCount() {
        return filesCount;
    }

    public void setFilesCount(int filesCount) {
        this.filesCount = filesCount;
    }

    public long getGarbageSize() {
        return garbageSize;
    }

    public void setGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }
}
