package ad.log.core;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk cache strategies of the app's image loads. */
public final class CacheStrategy {

    private CacheStrategy() {
    }

    /** GIFs: keep the decoded resource. */
    public static final DiskCacheStrategy GIF_CACHE = DiskCacheStrategy.RESOURCE;
}
