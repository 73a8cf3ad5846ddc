/*
 * Holds four string fields describing one ad entry, all blank by default, with @Keep so the class
 * and its members survive code shrinking.
 */
package com.obvadex.common.ads

import androidx.annotation.Keep
import ad.log.core.ByteStringDecoder

@Keep
data class AdConfigBen(
    var identifying: String = "",
    var adName: String = "",
    var adTypeName: String = "",
    var adId: String = ""
) {
    override fun toString(): String {
        // Puts a decoded label before each field value in declaration order and closes the text
        // with a parenthesis.
        return ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + identifying +
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + adName +
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + adTypeName +
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + adId + ")"
    }
}
