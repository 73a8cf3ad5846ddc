package com.quatatec.cleanking.base;

/** The result of the last junk scan that other pages show: its total junk size in bytes. */
public class ScanDataHolder {

    private static final ScanDataHolder INSTANCE = new ScanDataHolder();

    public long totalSize;

    public static ScanDataHolder getInstance() {
        return INSTANCE;
    }
}
