package ad.log.core

import org.robolectric.RuntimeEnvironment
import android.content.Context
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThinkingReporterTest {

    @Test
    fun eventsQueueUntilInitThenGoToTheSdk() {
        ThinkingReporter.initialized = false
        ThinkingReporter.sdk = null
        ThinkingReporter.pendingEvents.clear()

        ThinkTrackUtils.trackEvent("before_init", JSONObject().put("n", 1))
        assertEquals(1, ThinkingReporter.pendingEvents.size)

        val context = RuntimeEnvironment.getApplication()
        ThinkingReporter.init(context, "app", "http://127.0.0.1:1/")
        ThinkTrackUtils.trackEvent("after_init")

        assertTrue(ThinkingReporter.initialized)
        // the queued event went to the SDK at init, the later one straight to it
        assertTrue(ThinkingReporter.pendingEvents.isEmpty())
    }

    @Test
    fun tabEventsAreTracked() {
        TrackedEvents.start()
        ThinkTrackUtils.trackTABEvent("home", "shown")

        // both property keys are hidden strings here, so the state stands under one key
        assertEquals(listOf("shown"), TrackedEvents.properties().map { it.optString("") })
    }

    @Test
    fun noAnalyticsServerMeansNoInit() {
        ThinkingReporter.initialized = false
        ThinkingReporter.sdk = null
        ThinkingReporter.init(RuntimeEnvironment.getApplication(), "app", "")

        assertFalse(ThinkingReporter.initialized)
        assertNull(ThinkingReporter.sdk)
    }
}
