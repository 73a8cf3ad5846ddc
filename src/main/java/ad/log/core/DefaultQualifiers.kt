/*
 * Maps each annotation applicability type to optional qualifier info, read through the index
 * operator; a missing or null key gives null.
 */
package ad.log.core

import java.util.EnumMap

import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType

public class DefaultQualifiers(
        val defaultQualifiers: EnumMap<AnnotationQualifierApplicabilityType, QualifierInfo?>
) {
    operator fun get(applicabilityType: AnnotationQualifierApplicabilityType?) = defaultQualifiers[applicabilityType]
}
