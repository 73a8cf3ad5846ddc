/*
 * Exposes a Java annotation as an annotation descriptor whose class id is built from that
 * annotation.
 */
package ad.log.core

import java.lang.annotation.Annotation

class AnnotationWrapper(container: AnnotationContainer?, @JvmField val annotation: Annotation)
    : AnnotationArgument(container, null), AnnotationDescriptor
{ override fun getAnnotationClassId(): ClassId { return AnnotationClassId(annotation) } }
