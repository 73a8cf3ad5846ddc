package ad.log.core

import android.graphics.drawable.Drawable

/** One installed app with its traffic, launch count, foreground time and storage, as UsageStatsHelper lists them. */
data class AppUsageItem(
    val appName: String,
    val packageName: String,
    val appIcon: Drawable,
    val trafficBytes: Long,
    val launchCount: Int,
    val foregroundTime: Long,
    val storageBytes: Long = 0
)
