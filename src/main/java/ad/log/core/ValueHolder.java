package ad.log.core;

final public class ValueHolder<T> {

    public T value;

    public ValueHolder(T var) {
        this.value = var;
    }

    public final T getValue() {
        return value;
    }
}
