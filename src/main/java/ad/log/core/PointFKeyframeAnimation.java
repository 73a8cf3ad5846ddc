package ad.log.core;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimation extends ValueList<PointF, PointF> {
    public PointFKeyframeAnimation(List<ValueItem<PointF>> values) {
        super(values);
    }

    @Override
    public Transformer<PointF, PointF> createTransformer() {
        return new Transformer<PointF, PointF>(values) {
            @Override
            protected PointF valueAt(ValueItem<PointF> item, float t) {
                return new PointF(item.startValue.x + (item.endValue.x - item.startValue.x) * t,
                        item.startValue.y + (item.endValue.y - item.startValue.y) * t);
            }
        };
    }
}
