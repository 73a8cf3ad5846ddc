package ad.log.core;

/** A key and the path stored under it. */
public final class PathPair {

    final String key;
    final String path;

    private PathPair(String key, String path) {
        this.key = key;
        this.path = path;
    }

    public static PathPair of(String key, String path) {
        return new PathPair(key, path);
    }
}
