package ad.log.core

import org.json.JSONObject

/** Events tracked after [start] stay in ThinkingReporter's queue, where a test reads their properties. */
object TrackedEvents {
    fun start() {
        ThinkingReporter.initialized = false
        ThinkingReporter.sdk = null
        ThinkingReporter.pendingEvents.clear()
    }

    fun properties(): List<JSONObject> = ThinkingReporter.pendingEvents.mapNotNull { it.second }
}
