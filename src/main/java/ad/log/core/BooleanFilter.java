/*
 * A BaseFilter whose accept method decides whether a given boolean value passes.
 */
package ad.log.core;

import androidx.annotation.RestrictTo;

public interface BooleanFilter extends BaseFilter {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean accept(boolean value);
}
