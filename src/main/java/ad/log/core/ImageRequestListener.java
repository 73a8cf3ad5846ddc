package ad.log.core;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/** Told how an image request ended; true when it handled the result itself. */
public interface ImageRequestListener<T> {
    boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<T> target, boolean isFirstResource);

    boolean onResourceReady(T resource, Object model, ImageTarget<T> target, DataSource dataSource, boolean isFirstResource);
}
