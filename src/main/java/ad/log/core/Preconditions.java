/*
 * A null check that returns its argument, so it can be used inline in assignments.
 */
package ad.log.core;

import androidx.annotation.Nullable;

public final class Preconditions {
    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into "null" instead of failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

}
