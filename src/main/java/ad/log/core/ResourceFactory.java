package ad.log.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public final class ResourceFactory {
    /** A resource over a drawable the caller keeps owning: each get() gives a new drawable from its state. */
    public static Resource<Drawable> wrap(final Drawable drawable) {
        return new Resource<Drawable>() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Class<Drawable> getResourceClass() {
                return (Class<Drawable>) drawable.getClass();
            }

            @NonNull
            @Override
            public Drawable get() {
                Drawable.ConstantState state = drawable.getConstantState();
                return state != null ? state.newDrawable() : drawable;
            }

            @Override
            public int getSize() {
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            }

            @Override
            public void recycle() {
            }
        };
    }

    public static Resource<Bitmap> wrap(final Bitmap bitmap) {
        return new Resource<Bitmap>() {
            @NonNull
            @Override
            public Class<Bitmap> getResourceClass() {
                return Bitmap.class;
            }

            @NonNull
            @Override
            public Bitmap get() {
                return bitmap;
            }

            @Override
            public int getSize() {
                return bitmap.getAllocationByteCount();
            }

            @Override
            public void recycle() {
                bitmap.recycle();
            }
        };
    }
}
