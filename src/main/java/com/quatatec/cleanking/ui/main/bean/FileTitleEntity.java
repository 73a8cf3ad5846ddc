package com.quatatec.cleanking.ui.main.bean;

import java.util.ArrayList;
import java.util.List;

/** A group of files (a date range or a kind) with its total size and selection. */
public class FileTitleEntity {

    public String id;
    public String title;
    public int type;
    public long size;
    public boolean isExpand;
    public boolean isSelect;
    public List<FileChildEntity> lists = new ArrayList<>();

    public static FileTitleEntity copyObject(String id, String title, int type, long size, boolean isExpand, boolean isSelect) {
        FileTitleEntity entity = new FileTitleEntity();
        entity.id = id;
        entity.title = title;
        entity.type = type;
        entity.size = size;
        entity.isExpand = isExpand;
        entity.isSelect = isSelect;
        return entity;
    }
}
