@file:JvmName("EventLogger")

package ad.log.core

import nu.vellania.catalyst.base.track.ThinkTrackUtils
import org.json.JSONObject

/** Tracks an event with one value. */
fun trackPair(event: String, value: String?) {
    ThinkTrackUtils.trackEvent(event, JSONObject().put("value", value))
}

/** Tracks an event whose second argument lists keys and values, comma separated. */
fun trackPairs(event: String, pairs: String) {
    ThinkTrackUtils.trackEvent(event, *pairs.split(",").toTypedArray())
}

/** Tracks the entry (a shortcut label, say) the app was opened from. */
fun trackEntry(event: String, entry: String?) {
    ThinkTrackUtils.trackEvent(event, JSONObject().put("entry", entry))
}
