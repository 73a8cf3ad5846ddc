package ad.log.core;

import java.io.File;

public class NoopCacheCallback implements FileCache {

    @Override
    public File getFile(CacheKey cacheKey) {
        return null;
    }

    @Override
    public void onFinished(CacheKey cacheKey, FileCache.Callback callback) {

    }

    @Override
    public void delete(CacheKey cacheKey) {

    }
}
