package com.teldavan.notify

import androidx.annotation.Keep

@Keep
data class NotificationStyle(val layoutId: Int, val backgroundResId: Int, val styleName: String)
