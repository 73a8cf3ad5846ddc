package com.quatatec.cleanking.ui.main.bean;

/** A size split for display into its number and its unit, e.g. "1.5" and "MB". */
public class CountEntity {

    private final String totalSize;
    private final String unit;

    public CountEntity(String totalSize, String unit) {
        this.totalSize = totalSize;
        this.unit = unit;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public String getUnit() {
        return unit;
    }
}
