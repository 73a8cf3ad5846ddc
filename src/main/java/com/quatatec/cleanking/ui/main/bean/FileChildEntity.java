package com.quatatec.cleanking.ui.main.bean;

/** One file of a {@link FileTitleEntity} group; {@code fileType} 1 marks a video. */
public class FileChildEntity {

    public String name;
    public String path;
    public long size;
    public int parentId;
    public int fileType;
    public boolean isSelect;
}
