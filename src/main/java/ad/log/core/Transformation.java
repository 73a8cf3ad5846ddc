package ad.log.core;

import android.content.Context;

import java.security.MessageDigest;

public interface Transformation<T> {
    Resource2<T> transform(Context context, Resource2<T> resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
