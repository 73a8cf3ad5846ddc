package ad.log.core;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

/**
 * Type that can be transformed using {@link TypeSubstitutor}.
 *
 * @see TypeSubstitutor
 */

public interface SubstitutableType extends TypeBase {

    /**
     * Result stays a SubstitutableType, so substitutions can be chained.
     */
    SubstitutableType substitute(TypeSubstitutor substitutor);

    SubstitutableType getOriginal();
}
