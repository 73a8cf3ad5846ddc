/*
 * Pairs a simple type with an enhanced counterpart, taking constructor, member scope and
 * annotations from the origin; rendering, nullability changes and refinement act on both parts.
 */
package ad.log.core

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer

class EnhancedType(
    override val origin: SimpleKotlinType,
    override val enhancement: KotlinType
) : SimpleKotlinType(origin.constructor, origin.memberScope), TypeEnhancement {
    override val annotations: TypeAnnotations
        get() = origin.annotations

    /**
     * Each bound of the flexible result gets the same nullability: origin below, unwrapped
     * enhancement above.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): NullableKotlinType {
        return FlexibleTypes.flexibleType(
            origin.makeNullableAsSpecified(newNullability),
            enhancement.unwrap().makeNullableAsSpecified(newNullability)
        )
    }

    /**
     * Only the origin receives the new annotations; the enhancement passes through unchanged.
     */
    override fun replaceAnnotations(newAnnotations: Annotations): NullableKotlinType {
        return FlexibleTypes.flexibleType(origin.replaceAnnotations(newAnnotations), enhancement)
    }

    override fun render(renderer: DescriptorRenderer, options: RenderOptions): String {
        return if (options.renderTypeEnhancement) {
            renderer.renderType(enhancement)
        } else {
            origin.render(renderer, options)
        }
    }

    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        return refine(kotlinTypeRefiner)
    }

    /**
     * A refiner returning something other than SimpleKotlinType for the origin makes the cast
     * throw ClassCastException.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): EnhancedType {
        return EnhancedType(
            kotlinTypeRefiner.refineType(origin) as SimpleKotlinType,
            kotlinTypeRefiner.refineType(enhancement)
        )
    }
}
