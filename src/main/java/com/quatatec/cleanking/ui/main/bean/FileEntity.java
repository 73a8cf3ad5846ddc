package com.quatatec.cleanking.ui.main.bean;

/** A file handed to a preview or list page: its size in bytes (as text), path and selection. */
public class FileEntity {

    public String size;
    public String path;
    public String displayName;
    public String time;
    public boolean isSelect;

    public FileEntity(String size, String path) {
        this.size = size;
        this.path = path;
    }
}
