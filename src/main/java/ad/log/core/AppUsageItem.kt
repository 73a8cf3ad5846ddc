package ad.log.core

import android.graphics.drawable.Drawable

/** One app's usage: mobile traffic, launches, foreground time and cache size. */
data class AppUsageItem(
    val appName: String,
    val packageName: String,
    val appIcon: Drawable?,
    val trafficBytes: Long,
    val launchCount: Int,
    val foregroundTime: Long,
    val cacheBytes: Long = 0
)
