/*
 * Wraps an array of raw values as an annotation argument with converted elements.
 */
package ad.log.core

import kotlin.reflect.jvm.internal.impl.name.Name

class ArrayValue(name: Name?, private val values: Array<out Any?>) : AnnotationArgument(name), ValueArgument {

    /**
     * Each element is converted on every read, and a null element throws a NullPointerException
     * before it reaches create.
     */
    override val value get() = values.map { create(it!!, null) }
}
