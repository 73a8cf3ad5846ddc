package ad.log.core;

import android.graphics.Bitmap;

/** The SSP SDK's ad image loader: bitmaps by key and scale, bound to their holders. */
public interface ImageEngine {
    /** mode 1: start loading; 0: the bitmap if it is there. */
    Bitmap loadBitmap(String key, float scale, int mode);

    void bind(String key, float scale, AdBitmapHolder holder);

    int getWidth(String key, float scale);

    int getHeight(String key, float scale);

    void refresh(String key, float scale, boolean priority);
}
