package ad.log.core;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A group header of a scan list: one file type, its file count and its rows of files. */
public class GroupItem implements MultiItemEntity {

    public static final int VIEW_TYPE = 0;

    private int type;
    private int kind;
    private int count;
    private boolean expanded;
    private String title;
    private final List<ChildItem> subItems = new ArrayList<>();

    @Override
    public int getItemType() {
        return VIEW_TYPE;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChildItem> getSubItems() {
        return subItems;
    }

    public void addSubItem(ChildItem child) {
        subItems.add(child);
    }
}
