package com.quatatec.cleanking.ui.main.bean;

import java.util.ArrayList;

/** A group of the junk list: its title, total size, entries and check state. */
public class JunkGroup {
    public String mName;
    public long mSize;
    public boolean isChecked;
    public boolean isCheckPart;
    public boolean needExpand = true;
    public boolean isExpand;
    public ArrayList<FirstJunkInfo> mChildren = new ArrayList<>();
}
