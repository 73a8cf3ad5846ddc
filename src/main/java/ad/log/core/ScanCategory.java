package ad.log.core;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.innobi.cleanpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One junk category of a scan (cache, APK, ad, log, ...): its totals, the share selected for cleaning, the files
 * found and not yet grouped, and the grouped entries shown in the list.
 */
public class ScanCategory {

    private final int id;
    private final boolean selected;
    private String rootPath;
    private volatile boolean finished;
    private volatile boolean dirty;
    private long totalSize;
    private int fileCount;
    private long selectedSize;
    private int selectedCount;
    private final List<WechatCleanItem> itemList = Collections.synchronizedList(new ArrayList<>());
    private final List<WechatCleanItem> items = Collections.synchronizedList(new ArrayList<>());
    private final List<MultiItemEntity> entries = Collections.synchronizedList(new ArrayList<>());

    public ScanCategory(int id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }

    /** A category with a root path; these are the ones cleaned by default (the scanner counts their selection). */
    public ScanCategory(int id, String rootPath) {
        this(id, true);
        this.rootPath = rootPath;
    }

    public int getId() {
        return id;
    }

    public void reset() {
        finished = false;
        dirty = false;
        totalSize = 0;
        fileCount = 0;
        selectedSize = 0;
        selectedCount = 0;
        itemList.clear();
        items.clear();
        entries.clear();
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public synchronized long getTotalSize() {
        return totalSize;
    }

    public synchronized void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public synchronized int getFileCount() {
        return fileCount;
    }

    public synchronized void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public synchronized long getSelectedSize() {
        return selectedSize;
    }

    public synchronized void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }

    public synchronized int getSelectedCount() {
        return selectedCount;
    }

    public synchronized void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /** Every file of the category, for the categories that keep them all. */
    public List<WechatCleanItem> getItemList() {
        return itemList;
    }

    /** Files found since the last merge into the entries. */
    public List<WechatCleanItem> getItems() {
        return items;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public String getRootPath() {
        return rootPath;
    }

    /** The grouped list: a GroupItem per file type followed by its ChildItems while expanded. */
    public List<MultiItemEntity> getEntries() {
        return entries;
    }

    /** The title of a category type, 1 to 11. */
    public static String titleOf(int type) {
        String[] titles = Utils.getApp().getResources().getStringArray(R.array.scan_category_titles);
        return type > 0 && type <= titles.length ? titles[type - 1] : "";
    }
}
