package ad.log.core;

import java.util.List;

/** Keyframes of a gradient's colours; each colour blends with the one at the same index. */
public class GradientColorValue extends ValueList<int[], int[]> {
    public GradientColorValue(List<ValueItem<int[]>> values) {
        super(values);
    }

    @Override
    public Transformer<int[], int[]> createTransformer() {
        return new Transformer<int[], int[]>(values) {
            @Override
            protected int[] valueAt(ValueItem<int[]> item, float t) {
                int[] colors = new int[Math.min(item.startValue.length, item.endValue.length)];
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = ColorBlender.blendColors(t, item.startValue[i], item.endValue[i]);
                }
                return colors;
            }
        };
    }
}
