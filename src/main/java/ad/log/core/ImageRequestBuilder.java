package ad.log.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** One Glide image request (a drawable into a view). */
public class ImageRequestBuilder {
    private RequestBuilder<Drawable> builder;

    ImageRequestBuilder(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public ImageRequestBuilder priority(Priority priority) {
        builder = builder.priority(priority);
        return this;
    }

    public ImageRequestBuilder apply(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    public ImageRequestBuilder setListener(ImageRequestListener<Drawable> listener) {
        builder = builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return listener.onLoadFailed(e, model, new ImageTarget<>(target), isFirstResource);
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return listener.onResourceReady(resource, model, new ImageTarget<>(target), dataSource, isFirstResource);
            }
        });
        return this;
    }

    public void into(ImageView view) {
        builder.into(view);
    }
}
