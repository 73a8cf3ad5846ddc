/*
 * Describes a type projection by its type, star-projection flag and variance, and can be
 * substituted into a new projection.
 */
package ad.log.core;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public interface TypeProjection extends HasTypeElement {
    KotlinType getType();

    boolean isStarProjection();

    Variance getVariance();

    TypeProjection substitute(TypeSubstitution substitution);
}
