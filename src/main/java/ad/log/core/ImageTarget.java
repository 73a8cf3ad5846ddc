package ad.log.core;

import com.bumptech.glide.request.target.Target;

/** The target an image request loads into. */
public class ImageTarget<T> {
    private final Target<T> target;

    public ImageTarget(Target<T> target) {
        this.target = target;
    }

    public Target<T> getTarget() {
        return target;
    }
}
