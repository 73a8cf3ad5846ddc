package ad.log.core;

import com.airbnb.lottie.LottieDrawable;

/** A shape model of an animation layer, turned into the content that draws it. */
public interface ContentModel {
    Content createContent(LottieDrawable drawable, Layer layer);
}
