package com.quatatec.cleanking.ui.viruskill.model;

/** One line of a scan list: its id, its text and whether it is picked. */
public class ScanTextItemModel {
    public int id;
    public String name;
    public boolean selected;
}
