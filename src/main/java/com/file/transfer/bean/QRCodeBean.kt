/*
 * Mutable record pairing an IP address with a port and a creation time.
 */
package com.file.transfer.bean

import androidx.annotation.Keep

@Keep
data class QRCodeBean(
    var ipAddress: String? = "",
    var port: String? = "",
    var createTime: Long? =0
)
