package ad.log.core

import java.security.MessageDigest

/** MD5 of a text, as lowercase hex. */
object SignatureDigest {
    fun digest(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
