/*
 * Models a captured type argument as an unwrapped type that has no type arguments and answers
 * every member lookup with an error scope. It never changes in place: the nullability, refinement
 * and annotation operations each build a new instance that carries over the capture status,
 * constructor and lower type.
 */
package ad.log.core

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus

/**
 * A captured type whose constructor is a [NewCapturedTypeConstructor].
 */
class CapturedType(
        val captureStatus: CaptureStatus,
        override val typeConstructor: NewCapturedTypeConstructor,
        val lowerType: NullableKotlinType?,
        override val annotations: Annotations = Annotations.EMPTY,
        override val isMarkedNullable: Boolean = false,
        val isErrorType: Boolean = false
) : UnwrappedKotlinType(), CapturedTypeMarker  {

    /**
     * Builds the captured constructor from the projection and type parameter, leaving annotations,
     * nullability and error flag at their defaults.
     */
    constructor(captureStatus: CaptureStatus, lowerType: NullableKotlinType?, projection: TypeProjection, typeParameter: TypeParameter) :
        this(captureStatus, NewCapturedTypeConstructor(projection, typeParameter = typeParameter), lowerType)

    override val arguments: List<TypeProjection> get() = emptyList()

    /**
     * Each access creates a fresh error scope, so any member resolution on a captured type yields
     * error results instead of real members.
     */
    override val memberScope: MemberScope
        get() = ErrorUtils.createErrorScope("No member resolution should be done on captured type!", true)

    override fun makeNullableAsSpecified(newNullability: Boolean) =
            CapturedType(captureStatus, typeConstructor, lowerType, annotations, newNullability)

    /**
     * Refines the constructor and, when a lower type exists, refines and unwraps it too; a null
     * lower type stays null.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) =
            CapturedType(captureStatus, typeConstructor.refine(kotlinTypeRefiner),
                    lowerType?.let { kotlinTypeRefiner.refineType(it).unwrap() }, annotations, isMarkedNullable)

    override fun replaceAnnotations(newAnnotations: Annotations) =
            CapturedType(captureStatus, typeConstructor, lowerType, newAnnotations, isMarkedNullable)
}
