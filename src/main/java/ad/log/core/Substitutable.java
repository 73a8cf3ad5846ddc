package ad.log.core;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

/**
 * Implemented by types that can apply a {@link TypeSubstitutor}.
 */
public interface Substitutable<T extends SubstitutedType> {

    /**
     * Applies the given substitutor.
     *
     * @param typeSubstitutor The substitutor to apply.
     * @return The substituted result.
     */
    T substitute(TypeSubstitutor typeSubstitutor);
}
