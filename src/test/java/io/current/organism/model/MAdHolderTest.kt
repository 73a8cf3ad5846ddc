package io.current.organism.model

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.innobi.cleanpro.R
import com.innobi.cleanpro.adstub.AdStandIn
import com.innobi.cleanpro.awaitMain
import com.innobi.cleanpro.backend.BackendServer
import io.current.organism.AdRecorder
import io.current.organism.AdTestState
import io.current.organism.GromoreAdSdk
import io.current.organism.config.AdShowCountCenter
import io.current.organism.config.MTTAdManagerHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.tobid.ToBidInsertAdHolder
import nu.vellania.catalyst.base.config.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MAdHolder.load/show through the GroMore and ToBid holders: reports, counts, eCPM, and the gates. */
@RunWith(RobolectricTestRunner::class)
class MAdHolderTest {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start()
        }
    }

    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        activity = AdTestState.start()
        container = AdTestState.frame(activity)
    }

    private fun params(type: Int) = AdHolderParams().apply {
        adType = type
        bannerContainer = container
    }

    private fun closeAdScreen() {
        activity.findViewById<View>(R.id.ads_standin_close).performClick()
        AdTestState.run()
    }

    @Test
    fun interstitialShowIsCountedAndItsEcpmPostedAndAdded() {
        val posted = server.posted("data/notice/ecpm").size
        val ecpmShown = ConfigManager.getKeyEcpmShow()
        val counts = AdShowCountCenter.getInstance()
        val before = counts.getTotalADPosShowCount("pos-a")
        AdStandIn.setEcpm("pos-a", "250.0")
        val holder = MAdHolder()
        val recorder = AdRecorder()

        holder.load(activity, "pos-a", params(6), recorder)
        AdTestState.run()
        holder.show(activity)
        AdTestState.run()
        closeAdScreen()

        assertEquals(listOf("loaded", "showed", "skipped", "closed"), recorder.events)
        assertEquals(before + 1, counts.getTotalADPosShowCount("pos-a"))
        assertEquals(1, counts.getTodayADTypeShowCount(6))
        assertEquals("250.0", holder.adInfo!!.preEcpm)
        assertEquals(ecpmShown + 250.0, ConfigManager.getKeyEcpmShow(), 0.001)
        assertTrue(awaitMain { server.posted("data/notice/ecpm").size == posted + 1 })
    }

    @Test
    fun anAdShownWithoutAnEcpmIsPostedAndAddsNothing() {
        val posted = server.posted("data/notice/ecpm").size
        val ecpmShown = ConfigManager.getKeyEcpmShow()
        AdStandIn.setEcpm("pos-e", "")
        val holder = MAdHolder()
        val recorder = AdRecorder()

        holder.load(activity, "pos-e", params(6), recorder)
        AdTestState.run()
        holder.show(activity)
        AdTestState.run()
        closeAdScreen()

        assertEquals(listOf("loaded", "showed", "skipped", "closed"), recorder.events)
        assertEquals(ecpmShown, ConfigManager.getKeyEcpmShow(), 0.001)
        assertTrue(awaitMain { server.posted("data/notice/ecpm").size == posted + 1 })
    }

    @Test
    fun rewardVideoIsRewardedWhenItEnds() {
        val holder = MAdHolder()
        val recorder = AdRecorder()
        holder.load(activity, "pos-r", params(4), recorder)
        AdTestState.run()
        holder.show(activity)
        AdTestState.run(5_000)
        closeAdScreen()

        assertEquals(listOf("loaded", "cached", "showed", "videoFinish", "reward", "closed"), recorder.events)
    }

    @Test
    fun toBidServesEveryAdTypeWhenChosen() {
        GromoreAdSdk.useToBid(true)
        val seen = mutableMapOf<Int, List<String>>()
        for (type in listOf(1, 2, 4, 6)) {
            container.removeAllViews()
            val holder = MAdHolder()
            val recorder = AdRecorder()
            holder.load(activity, "tobid-$type", params(type), recorder)
            AdTestState.run()
            // the ToBid splash shows itself once loaded
            if (type != 1) holder.show(activity)
            AdTestState.run()
            seen[type] = recorder.events.toList()
            if (type == 6) assertTrue(holder.successAdLoader is ToBidInsertAdHolder)
            if (type == 2) assertEquals("AD", container.findViewById<android.widget.TextView>(R.id.tv_ad_desc).text.toString())
        }
        assertEquals(listOf("loaded", "showed"), seen[1])
        assertEquals(listOf("loaded", "showed"), seen[2])
        assertEquals(listOf("loaded", "cached", "showed"), seen[4])
        assertEquals(listOf("loaded", "showed"), seen[6])
    }

    @Test
    fun auditModeRefusesEveryAd() {
        GromoreAdSdk.setAuditMode(true)
        val holder = MAdHolder()
        val recorder = AdRecorder()
        holder.load(activity, "pos-b", params(6), recorder)
        AdTestState.run()

        assertEquals(listOf("showFailed:-1"), recorder.events)
        assertNull(holder.successAdLoader)
    }

    @Test
    fun adsSwitchedOffLoadNothing() {
        ConfigManager.setSwitchOSS(false)
        val holder = MAdHolder()
        val recorder = AdRecorder()
        holder.load(activity, "pos-c", params(6), recorder)
        AdTestState.run()

        assertTrue(recorder.events.isEmpty())
        assertNull(holder.successAdLoader)
    }

    @Test
    fun aFailedLoadIsReported() {
        AdStandIn.failLoads(20001, "no fill")
        val recorder = AdRecorder()
        MAdHolder().load(activity, "pos-d", params(4), recorder)
        AdTestState.run()

        assertEquals(listOf("failed:no fill"), recorder.events)
    }

    @Test
    fun anSdkNotStartedIsStartedBeforeTheLoad() {
        MTTAdManagerHolder.sInit = false
        val recorder = AdRecorder()
        MAdHolder().load(activity, "pos-e", params(6), recorder)
        AdTestState.run()

        assertTrue(GromoreAdSdk.isHasInit())
        assertEquals(listOf("loaded"), recorder.events)
    }

    @Test
    fun nativeAdsStopAtEightShowsADayAndStartAgainNextDay() {
        val counts = AdShowCountCenter.getInstance()
        while (counts.getTodayADTypeShowCount(2) < 8) counts.addADTypeShowCount(2)
        val refused = AdRecorder()
        MAdHolder().load(activity, "pos-n", params(2), refused)
        AdTestState.run()
        // refused before any request: a failure with no message
        assertEquals(listOf("failed:"), refused.events)

        // the counter was made yesterday: today starts at zero
        val typeCounts = AdShowCountCenter::class.java.getDeclaredField("adTypeShowCount")
            .apply { isAccessible = true }.get(counts) as io.current.organism.consts.AdTypeShowCount
        typeCounts.creationTime -= 24 * 3600_000L
        val loaded = AdRecorder()
        MAdHolder().load(activity, "pos-n", params(2), loaded)
        AdTestState.run()
        assertEquals(listOf("loaded"), loaded.events)
    }
}
