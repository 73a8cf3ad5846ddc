/*
 * An immutable holder that pairs a Throwable with an associated value and metadata object.
 */
package ad.log.core;

public final class ErrorResult {
    public final Throwable error;
    public final Object value;
    public final Object meta;
    public ErrorResult(Task task, Throwable error, Object value, Object meta) {
        this.error = error;
        this.value = value;
        this.meta = meta;
    }

}
