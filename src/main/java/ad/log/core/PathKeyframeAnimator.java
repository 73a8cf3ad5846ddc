package ad.log.core;

import android.graphics.Path;

import java.util.List;

public class PathKeyframeAnimator extends ValueList<PointValue, Path> {

    public PathKeyframeAnimator(List<ValueItem<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueProvider<PointValue, Path> createTransformer() {
        return new PathValueProvider(values);
    }
}
