package ad.log.core;

import com.bumptech.glide.request.BaseRequestOptions;

/** Glide request options (disk cache, placeholder, error image) under the name the app's image loaders use. */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {
}
