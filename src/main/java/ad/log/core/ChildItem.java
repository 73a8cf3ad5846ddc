package ad.log.core;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A row of up to four files under a GroupItem. */
public class ChildItem implements MultiItemEntity {

    public static final int VIEW_TYPE = 1;

    private int viewType = VIEW_TYPE;
    private int type;
    private final List<WechatCleanItem> items = new ArrayList<>();

    @Override
    public int getItemType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<WechatCleanItem> getItems() {
        return items;
    }
}
