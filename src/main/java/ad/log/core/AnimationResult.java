package ad.log.core;

import androidx.annotation.Nullable;

/** A parsed animation, or why parsing failed. */
public class AnimationResult<T> {
    @Nullable
    private final T value;
    @Nullable
    private final Throwable exception;

    public AnimationResult(@Nullable T value, @Nullable Throwable exception) {
        this.value = value;
        this.exception = exception;
    }

    @Nullable
    public T getValue() {
        return value;
    }

    @Nullable
    public Throwable getException() {
        return exception;
    }
}
