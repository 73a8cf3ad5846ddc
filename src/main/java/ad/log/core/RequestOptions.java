package ad.log.core;

import com.bumptech.glide.request.BaseRequestOptions;

/** Glide request options with the app's defaults. */
public class RequestOptions extends BaseRequestOptions<RequestOptions> {

    /** The app's default look for thumbnails: cropped to fill the view. */
    public RequestOptions defaultOptions() {
        return centerCrop();
    }
}
