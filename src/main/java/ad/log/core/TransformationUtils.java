package ad.log.core;

import android.graphics.Bitmap;

public final class TransformationUtils {
    public static Bitmap roundedCorners(BitmapPool pool, Bitmap inBitmap, int roundingRadius) {
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.roundedCorners(pool, inBitmap,
                roundingRadius);
    }
}
