package ad.log.core;

import com.bumptech.glide.load.Key;

import java.io.File;

public class NoopCacheCallback implements FileCache {

    @Override
    public File getFile(Key cacheKey) {
        return null;
    }

    @Override
    public void onFinished(Key cacheKey, FileCache.Callback callback) {

    }

    @Override
    public void delete(Key cacheKey) {

    }
}
