/*
 * Carries one user's attribution record: a nullable channel, an ascribe value, a nullable user id,
 * two nullable ad type codes and a flag that defaults to true.
 */
package ru.brideto.amorphous.wifi.launch.bean

import androidx.annotation.Keep
import ad.log.core.StringDecoder

@Keep
data class NewUserInfo(
    val a_channel: String?,
    val ascribe: Int,
    val userId: String?,
    val adType: Int?,
    val advertType: Int?,
    val ifAscribe: Boolean = true
) {

    /**
     * Overrides the generated data-class text by putting a decoded piece before each of the six
     * fields, so any null prints as "null", and ends with a closing parenthesis.
     */
    override fun toString(): String {

        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + a_channel + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + ascribe + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + userId + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + adType + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + advertType + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + ifAscribe + ")"
    }
}
