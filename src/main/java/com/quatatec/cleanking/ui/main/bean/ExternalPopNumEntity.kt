/*
 * Pairs a popup timestamp with a popup count; toString interleaves decoded labels with both
 * values, ending in a parenthesis.
 */
package com.quatatec.cleanking.ui.main.bean

import ad.log.core.ByteStringDecoder

data class ExternalPopNumEntity(
    var popupTime: Long,
    var popupCount: Int
) {
    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + popupTime +
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + popupCount + ")"
    }
}
