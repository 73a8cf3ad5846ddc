/*
 * Builds string keys that identify a class member by its name and descriptor, and compares and
 * hashes them only by that string. Methods join the name and descriptor directly, while fields put
 * a '#' between them. A single parameter can be addressed by appending '@' and its index.
 */
package ad.log.core

import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf

/**
 * @param signature A string which uniquely identify member (field or method) in the class.
 */
class MemberSignature private constructor(val signature: String) {

    companion object {
        fun create(signature: JvmMemberSignature): MemberSignature {
            return when (signature) {
                is JvmMemberSignature.Method -> fromNameAndDesc(signature.name, signature.desc)
                is JvmMemberSignature.Field -> fromMethodNameAndDesc(signature.name, signature.desc)
            }
        }

        fun fromNameAndDesc(name: String, desc: String): MemberSignature =
            MemberSignature("$name$desc")

        /**
         * For example, "foo(I)V" with index 2 becomes "foo(I)V@2".
         */
        fun withParameterIndex(signature: MemberSignature, index: Int): MemberSignature =
            MemberSignature(signature.signature + "@" + index)

        fun fromMethodNameAndDesc(name: String, desc: String): MemberSignature =
            MemberSignature("$name#$desc")

        /**
         * The name and the descriptor are stored as indices, so both are looked up through the
         * resolver and then joined as for methods.
         */
        fun fromJvmMethodSignature(
            nameResolver: NameResolver,
            signature: JvmProtoBuf.JvmMethodSignature
        ): MemberSignature =
            fromNameAndDesc(nameResolver.getString(signature.name), nameResolver.getString(signature.desc))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (javaClass != other?.javaClass) return false

        other as MemberSignature

        if (signature != other.signature) return false

        return true
    }

    override fun hashCode(): Int {
        return signature.hashCode()
    }

    override fun toString(): String {
        return "MemberSignature(signature=$signature)"
    }
}
