/*
 * Extends TypeReference, which supplies the classifier, arguments and annotations, with the
 * backing Java type and a nullability flag.
 */
package kotlin.jvm.internal

import ad.log.core.TypeArgument
import ad.log.core.TypeClassifier
import ad.log.core.TypeReference
import java.lang.annotation.Annotation
import java.lang.reflect.Type

interface KTypeBase : TypeReference {

    /**
     * 返回此类型的Java类型。
     */
    val javaType: Type

    override val classifier: TypeClassifier?

    override val arguments: List<TypeArgument>


    val isMarkedNullable: Boolean


    override val annotations: List<Annotation>
}
