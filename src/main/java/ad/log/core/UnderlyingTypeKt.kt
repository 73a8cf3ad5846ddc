/*
 * Finds the type an inline class finally wraps by recursing through nested inline classes. A
 * shared set of visited constructors stops cycles. Outer nullability moves down to the result when
 * the inner type cannot already hold null.
 */
package ad.log.core

private fun TypeContext.computeUnderlyingType(
    inlineClassType: UnderlyingType,
    processed: HashSet<TypeConstructor>
): UnderlyingType? {
    val constructor = typeConstructor(inlineClassType)

    // A constructor seen before means a cycle, so the whole chain gives null.
    if (!processed.add(constructor)) {
        return null
    }

    val inlineClass = getClassDescriptor(constructor)
    if (inlineClass != null) {
        val underlyingType = computeUnderlyingType(getInlineClassUnderlyingType(inlineClass), processed)
            ?: return null

        if (!isNullable(underlyingType) && hasNullableAnnotation(inlineClassType)) {
            return makeNullable(underlyingType)
        } else {
            return underlyingType
        }
    }

    if (!isInlineClass(constructor)) return inlineClassType

    val substitutedUnderlyingType = getSubstitutedType(inlineClassType)
        ?: return null
    val nextUnderlying = computeUnderlyingType(substitutedUnderlyingType, processed)
        ?: return null
    val nullable = isNullable(inlineClassType)

    // For example, a nullable inline type over non-null Int gives nullable Int, but over an
    // already nullable type the inline type itself is kept.
    return if (!nullable)
        nextUnderlying
    else when {
        isNullable(nextUnderlying) || (nextUnderlying is InlineClassType && isNamedInlineClass(nextUnderlying)) ->
            inlineClassType
        else -> makeNullable(nextUnderlying)
    }
}

internal fun TypeContext.resolveUnderlyingType(
    inlineClassType: UnderlyingType
): UnderlyingType? = computeUnderlyingType(inlineClassType, processed = hashSetOf())
