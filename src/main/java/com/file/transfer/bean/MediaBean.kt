/*
 * Mutable record for one selectable entry that can carry a content URI, size, duration, phone
 * number, contact name, video thumbnail and a selected flag; every field except selected is
 * nullable.
 */
package com.file.transfer.bean

import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class MediaBean(
        var type: Int? = -1,
        var id: Long? = 0L,
        // 名字
        var name: String? = "",
        // 文件uri
        var contentUri: Uri? = null,
        // 文件大小
        var size: Long? = 0L,
        // 时长
        var duration: Long? = 0L,
        // 手机号
        var phone: String? = "",
        // 是否选中
        var selected: Boolean = false,
        // 联系人
        var contactName: String? = "",
        // 视频缩略图
        var videoThumb: Bitmap? = null
)
