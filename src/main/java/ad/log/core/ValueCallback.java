package ad.log.core;

/**
 * Callback interface that receives a value.
 */
public interface ValueCallback<T> {
    /**
     * Called with the value.
     *
     * @param value the value passed to the callback
     */
    void accept(T value);
}
