package ad.log.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Glide's request manager under the name the app's image loaders use. */
public class GlideRequests {
    private final RequestManager manager;

    private GlideRequests(RequestManager manager) {
        this.manager = manager;
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.with(context));
    }

    public ImageRequestBuilder load(String url) {
        return new ImageRequestBuilder(manager.load(url));
    }

    /** A resource id or any other model Glide loads. */
    public ImageRequestBuilder loadResource(Object model) {
        return new ImageRequestBuilder(manager.<Drawable>asDrawable().load(model));
    }
}
