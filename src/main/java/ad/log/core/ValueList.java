package ad.log.core;

import java.util.List;

/** Keyframes of an animatable value and the animation made from them. */
public abstract class ValueList<K, A> {
    public final List<ValueItem<K>> values;

    public ValueList(List<ValueItem<K>> values) {
        this.values = values;
    }

    public abstract Transformer<K, A> createTransformer();
}
