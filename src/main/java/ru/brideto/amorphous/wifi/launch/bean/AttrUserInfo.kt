/*
 * Holds a nullable channel and a purchase flag that defaults to false, kept by @Keep from being
 * removed or renamed when shrinking.
 */
package ru.brideto.amorphous.wifi.launch.bean

import androidx.annotation.Keep
import ad.log.core.StringDecoder

@Keep
data class AttrUserInfo(
    val channel: String?,
    val isBuy: Boolean = false
) {
    /**
     * Joins decoded text pieces with both fields; a null channel prints as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + channel + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + isBuy + ")"
    }

}
