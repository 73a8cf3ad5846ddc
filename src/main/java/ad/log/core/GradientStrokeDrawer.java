package ad.log.core;

import com.airbnb.lottie.LottieDrawable;

/** The content drawn for a gradient stroke model of a layer. */
public class GradientStrokeDrawer implements Content {
    public final LottieDrawable drawable;
    public final Layer layer;
    public final GradientStrokeContent model;

    public GradientStrokeDrawer(LottieDrawable drawable, Layer layer, GradientStrokeContent model) {
        this.drawable = drawable;
        this.layer = layer;
        this.model = model;
    }

    @Override
    public String getName() {
        return model.getName();
    }
}
