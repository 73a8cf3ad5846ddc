package ad.log.core;

import java.util.List;

public class FloatValue extends ValueList<Float, Float> {
    public FloatValue(List<ValueItem<Float>> values) {
        super(values);
    }

    @Override
    public Transformer<Float, Float> createTransformer() {
        return new Transformer<Float, Float>(values) {
            @Override
            protected Float valueAt(ValueItem<Float> item, float t) {
                return item.startValue + (item.endValue - item.startValue) * t;
            }
        };
    }
}
