package com.quatatec.cleanking.utils;

import com.quatatec.cleanking.ui.main.bean.CountEntity;
import com.quatatec.cleanking.ui.main.bean.FileEntity;

import java.util.ArrayList;
import java.util.List;

/** The images handed between a cleaning page and the preview, and the short size text of the lists. */
public class CleanAllFileScanUtil {

    /** Images of the group being previewed; the preview changes their selection and drops deleted ones. */
    public static List<FileEntity> clean_image_list = new ArrayList<>();

    /** The size with one decimal and its unit, e.g. "1.5MB". */
    public static String byte2FitSizeOne(long size) {
        CountEntity count = CleanUtil.formatShortFileSize(size);
        return count.getTotalSize() + count.getUnit();
    }
}
