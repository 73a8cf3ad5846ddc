package ad.log.core;

import java.io.File;

/** Files cached by key. */
public interface FileCache {
    File getFile(CacheKey key);

    void onFinished(CacheKey key, Callback callback);

    void delete(CacheKey key);

    interface Callback {
        boolean write(File file);
    }
}
