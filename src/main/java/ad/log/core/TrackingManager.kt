/*
 * Handles app-launch bookkeeping by passing startup and context setup to AppTracker and
 * LaunchTracker. It checks an incoming intent for a boolean launch extra and reports it when set.
 * It also stores the last active time and a running launch count through SPUtils' default
 * instance. Every extra key, preference key, property and event name comes from
 * StringDecoder.decode.
 */
package ad.log.core

import android.app.Application
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import org.json.JSONException
import org.json.JSONObject

object TrackingManager {

    @JvmStatic
    @Throws(JSONException::class)
    fun initTracking(application: Application) {
        AppTracker.trackLaunchIntent(application)
    }

    // Reports a tracking event when the intent carries the launch flag
    fun trackLaunchIntent(intent: Intent): Boolean {
        // The extra defaults to false, so an intent without it sends nothing and returns false.
        val hasLaunchFlag = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        if (hasLaunchFlag) {
            val props = JSONObject()
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Sends the event with the two properties put into props just above.
            ThinkTrackUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
        }
        return hasLaunchFlag
    }

    fun saveLastActiveTime() {
        // Saves the wall-clock time in milliseconds, replacing any earlier value under the same
        // key.
        SPUtils.getInstance().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
    }

    fun incrementLaunchCount() {
        // A missing key reads as 0, so the first call stores 1.
        val currentCount = SPUtils.getInstance().getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        SPUtils.getInstance().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentCount + 1)
    }

    fun setupContext(context: Context) {
        LaunchTracker.trackLaunchIntent(context)
    }

    /**
     * Unlike trackLaunchIntent, this passes two decoded strings to LaunchTracker instead of
     * building a JSON object itself.
     */
    fun handleLaunchIntent(intent: Intent): Boolean {
        val hasLaunchFlag = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        if (hasLaunchFlag) {
            LaunchTracker.handleLaunchIntent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return hasLaunchFlag
    }
}
