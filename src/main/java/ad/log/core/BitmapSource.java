package ad.log.core;

import android.graphics.Bitmap;

/** Something that hands out a bitmap. */
public interface BitmapSource {
    Bitmap getBitmap();
}
