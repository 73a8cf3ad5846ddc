package ad.log.core;

/** A keyframe: the value goes from startValue to endValue while progress runs from startProgress to endProgress. */
public class ValueItem<T> {
    public final T startValue;
    public final T endValue;
    public final float startProgress;
    public final float endProgress;

    public ValueItem(T startValue, T endValue, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }
}
