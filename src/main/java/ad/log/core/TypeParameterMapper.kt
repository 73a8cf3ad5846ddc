/*
 * Maps Java type parameters to a TypeMapping; NullTypeMapper maps none and returns null for every
 * input.
 */
package ad.log.core

interface TypeParameterMapper {
    fun mapJavaTypeParameter(javaTypeParameter: JavaTypeParameter): TypeMapping?

    object NullTypeMapper : TypeParameterMapper {
        override fun mapJavaTypeParameter(javaTypeParameter: JavaTypeParameter): TypeMapping? {
            return null
        }
    }
}
