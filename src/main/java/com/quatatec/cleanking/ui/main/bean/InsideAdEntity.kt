/*
 * Stores a time and a count as mutable fields; toString joins decoded labels with each value.
 */
package com.quatatec.cleanking.ui.main.bean

import ad.log.core.ByteStringDecoder

data class InsideAdEntity(
    var time: Long,
    var count: Int
) {
    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + time +
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + count + ")"
    }
}
