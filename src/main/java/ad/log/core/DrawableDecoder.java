package ad.log.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder
        implements ResourceDecoder<Drawable, Drawable> {

    /**
     * @return {@code true} if the model data can be decoded.
     */
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        return true;
    }

    /**
     * Wraps the given drawable in a {@link Resource}; the target size and the options
     * are not used.
     *
     * @param source The drawable to wrap.
     */
    @Nullable
    @Override
    public Resource<Drawable> decode(
            @NonNull Drawable source, int width, int height, @NonNull Options options) {
        return ResourceFactory.wrap(source);
    }
}
