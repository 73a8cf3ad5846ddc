package ad.log.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Entry to Glide's request manager of a context. */
public final class GlideRequests {

    private GlideRequests() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
