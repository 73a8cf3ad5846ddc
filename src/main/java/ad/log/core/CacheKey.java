package ad.log.core;

import com.bumptech.glide.load.Key;

/** Glide's cache key (and its CHARSET). */
public interface CacheKey extends Key {
}
