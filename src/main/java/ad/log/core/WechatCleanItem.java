package ad.log.core;

import java.io.File;

/** A file found by a clean scan: its category type, date, size and whether it is selected for cleaning. */
public class WechatCleanItem {

    private int type;
    private File file;
    private String date;
    private String displayDate;
    private long size;
    private boolean selected;
    private int kind;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The scan category the file came from. */
    public int getSource() {
        return type;
    }

    public int getKind() {
        return kind;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return date;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The title of the scan category, shown on its group. */
    public String getCategoryName() {
        return ScanCategory.titleOf(type);
    }
}
