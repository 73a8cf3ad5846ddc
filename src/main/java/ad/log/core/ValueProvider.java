package ad.log.core;

import java.util.List;

public abstract class ValueProvider<K, A> extends Transformer<K, A> {
    public ValueProvider(List<ValueItem<K>> keyframes) {
        super(keyframes);
    }
}
