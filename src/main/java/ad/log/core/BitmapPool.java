package ad.log.core;

/** Glide's bitmap pool. */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
