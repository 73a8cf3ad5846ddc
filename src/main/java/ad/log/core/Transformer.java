package ad.log.core;

import java.util.List;

/** A keyframe animation: the value at the current progress (0..1) between the keyframes around it. */
public abstract class Transformer<K, A> {
    public final List<ValueItem<K>> keyframes;
    public float progress;

    public Transformer(List<ValueItem<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public A getValue() {
        ValueItem<K> item = keyframes.get(0);
        for (ValueItem<K> k : keyframes) {
            if (progress >= k.startProgress) {
                item = k;
            }
        }
        float span = item.endProgress - item.startProgress;
        float t = span <= 0 ? 1f : Math.max(0f, Math.min(1f, (progress - item.startProgress) / span));
        return valueAt(item, t);
    }

    protected abstract A valueAt(ValueItem<K> item, float t);
}
