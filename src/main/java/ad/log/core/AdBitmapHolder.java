/*
 * Exposes one engine slot, chosen by key and scale, as a bitmap source by delegating every call to
 * the engine.
 */
package ad.log.core;

import android.graphics.Bitmap;

public class AdBitmapHolder implements ImageProvider, BitmapSource {


    public ImageEngine loader;
    public String slotKey;
    public float scale;


    public AdBitmapHolder(ImageEngine loader, String key, float sizeMultiplier) {
        this.loader = loader;
        this.slotKey = key;
        this.scale = sizeMultiplier;

        // Loads with flag 1 before binding; getBitmap later asks with flag 0.
        loader.loadBitmap(key, sizeMultiplier, 1);
        this.loader.bind(key, sizeMultiplier, this);

    }


    @Override
    public int getWidth() {
        return loader.getWidth(slotKey, scale);
    }

    @Override
    public int getHeight() {
        return loader.getHeight(slotKey, scale);
    }

    @Override
    public Bitmap getBitmap() {
        return loader.loadBitmap(slotKey, scale, 0);
    }

    @Override
    public void refresh(String key, float scale, boolean priority) {
        // Uses the given key and scale, not the stored ones.
        loader.refresh(key, scale, priority);
    }
}
