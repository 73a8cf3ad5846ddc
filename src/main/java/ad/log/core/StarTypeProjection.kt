/*
 * Supplies a star projection whose type comes from the given builtins; refinement hands back this
 * same instance unchanged.
 */
package ad.log.core

import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * 星投影：类型为可空的 Any，方差为 out
 */
class StarTypeProjection(kotlinBuiltIns: KotlinBuiltIns) : TypeProjectionBase() {

    override val type: KotlinType = kotlinBuiltIns.nullableAnyType

    override fun getVariance(): Variance = Variance.OUT_VARIANCE

    override fun isStarProjection(): Boolean = true

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = this
}
