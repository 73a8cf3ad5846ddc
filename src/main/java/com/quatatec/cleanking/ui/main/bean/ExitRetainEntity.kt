/*
 * Holds a back-press total, a popup count and a last timestamp as mutable data-class fields;
 * toString joins decoded labels with each value and a closing parenthesis.
 */
package com.quatatec.cleanking.ui.main.bean

import ad.log.core.ByteStringDecoder

data class ExitRetainEntity(
    var backTotalCount: Int,
    // 弹出次数
    var popupCount: Int,
    var lastTime: Long
) {
    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + backTotalCount +
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + popupCount +
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastTime + ")"
    }
}
