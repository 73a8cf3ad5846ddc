package ad.log.core

import android.app.Activity
import android.content.Context

/** Tracks a launch of the app from the intent that started it. */
object LaunchTracker {
    fun trackLaunchIntent(context: Context) {
        (context as? Activity)?.intent?.let { TrackingManager.trackLaunchIntent(it) }
    }

    fun handleLaunchIntent(first: String, second: String) {
        trackEventWithValues(first, second)
    }
}
