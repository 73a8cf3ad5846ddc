package com.quatatec.cleanking.utils;

/** File sizes for display. */
public class FileSizeUtils {

    /** Same rule as {@link FileUtils#formatFileSize(long)}. */
    public static String formatFileSize(long size) {
        return FileUtils.formatFileSize(size);
    }
}
