package ad.log.core;

import java.util.List;

public class IdentityTransformer extends Transformer<Integer, Integer> {
    public IdentityTransformer(List<ValueItem<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    protected Integer valueAt(ValueItem<Integer> item, float t) {
        return Math.round(item.startValue + (item.endValue - item.startValue) * t);
    }
}
