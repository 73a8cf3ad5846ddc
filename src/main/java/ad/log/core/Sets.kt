@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.log.core

import kotlin.collections.EmptySet

fun <T> emptySet(): Set<T> = EmptySet

fun <T> Set<T>.optimizeReadOnlySet() = when (size) {
    0 -> emptySet()
    1 -> setOf(iterator().next())
    else -> this
}

/**
 * Returns a new read-only set of given elements.
 */
public fun <T> setOf(vararg elements: T): Set<T> = if (elements.size > 0) elements.toSet() else emptySet()

/**
 * Returns new [LinkedHashSet]  with the specified [elements].
 */
fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))
