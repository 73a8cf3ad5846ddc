package ad.log.core;

/** One scan path of the clean tables: the category type it feeds and the path under external storage. */
public class ClearItem {

    private final int type;
    private final String path;

    public ClearItem(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
