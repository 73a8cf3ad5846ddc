/*
 * Exposes an element's declared annotations through Annotated, giving an empty list or null when
 * no element is set, and never reports deprecation.
 */
package ad.log.core

import java.lang.reflect.AnnotatedElement

interface AnnotatedOwner : Annotated {
    /** The owner of this annotations. */
    val annotatedElement: AnnotatedElement?

    override val annotations: List<AnnotationDescriptor2>
        get() = annotatedElement?.declaredAnnotations?.let { it.create() }.orEmpty()

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor2? =
        annotatedElement?.declaredAnnotations?.findAnnotation(fqName)

    override val isDeprecated: Boolean
        get() = false
}
