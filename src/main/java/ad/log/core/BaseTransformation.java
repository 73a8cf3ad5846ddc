package ad.log.core;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/** A transformation of bitmaps that takes its scratch bitmaps from a pool. */
public abstract class BaseTransformation {
    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
