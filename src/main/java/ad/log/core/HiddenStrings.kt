package ad.log.core

// Hidden strings under other names: each decodes nothing, as StringDecoder.

object SafeValue {
    @JvmStatic
    fun safeValue(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
}

object lLLiIlliLIIiLLllLIiIILliiIllILIiLiL {
    @JvmStatic
    fun LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)
}

fun initRequestSignKeys(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)

fun decode(encoded: ByteArray, predefinedKey: ByteArray): String = StringDecoder.decode(encoded, predefinedKey)
