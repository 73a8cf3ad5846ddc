/*
 * Declares a service key for a held type refiner, plus a bulk refining helper.
 */
package ad.log.core

val typeRefinerKey: ServiceKey<ValueHolder<KotlinTypeRefiner>> =
    ServiceKey("KotlinTypeRefiner")

/**
 * Output keeps input order; an empty iterable yields an empty list.
 */
fun KotlinTypeRefiner.refineTypes(types: Iterable<KotlinType>): List<KotlinType> =
    types.map(this::refineType)
