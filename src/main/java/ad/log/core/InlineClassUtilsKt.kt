/*
 * These KotlinType extensions succeed only when the type's declaration is a class descriptor
 * marked inline.
 */
package ad.log.core

internal fun KotlinType.isInlineClassType(): Boolean = (declarationDescriptor as? ClassDescriptor)?.isInlineClass() ?: false

internal fun KotlinType.findInlineClass(): ClassDescriptor? =
    (declarationDescriptor as? ClassDescriptor)?.takeIf(ClassDescriptor::isInlineClass)
