package io.current.organism.preload

import androidx.appcompat.app.AppCompatActivity
import com.innobi.cleanpro.R
import com.innobi.cleanpro.adstub.AdStandIn
import com.innobi.cleanpro.backend.BackendServer
import io.current.organism.AdTestState
import io.current.organism.preload.interstitialfull.InterstitialFullAdCache
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV2
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV3
import io.current.organism.preload.interstitialfull.SimpleInterstitialFullListener
import io.current.organism.preload.rewardvideo.RewardVideoAdCache
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The preload caches: what a show gets when the cache is empty, stale or failing. */
@RunWith(RobolectricTestRunner::class)
class PreloadCacheTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = AdTestState.start()
    }

    private class Events : SimpleInterstitialFullListener() {
        val list = mutableListOf<String>()
        override fun onAdLoad() { list += "load" }
        override fun onAdShow() { list += "show" }
        override fun onAdClose() { list += "close" }
        override fun onAdError(code: Int, errorMsg: String?) { list += "error:$code" }
    }

    @Test
    fun aShowWithNothingPreloadedReportsItThenLoadsAndShows() {
        val events = Events()
        InterstitialFullAdCacheV3.showInterstitialFullAd(activity, events)
        AdTestState.run()

        assertEquals(listOf("error:${AdCustomError.PreloadAdStatusError.code}", "load", "show"), events.list)
        assertNotNull(activity.findViewById(R.id.ads_standin_screen))
    }

    @Test
    fun anAdPreloadedOver45MinutesAgoIsReplacedByAFreshOne() {
        InterstitialFullAdCacheV3.cacheInterstitialFullAd(activity)
        AdTestState.run()
        assertTrue(AdManager.isGroMoreInterstitialFullAdReadyV3())
        // the preload finished 46 minutes ago
        InterstitialFullAdCacheV3::class.java.getDeclaredField("mAdLoadTime").apply { isAccessible = true }
            .set(null, System.currentTimeMillis() - 46 * 60_000L)

        val events = Events()
        InterstitialFullAdCacheV3.showInterstitialFullAd(activity, events)
        AdTestState.run()

        assertEquals(listOf("error:${AdCustomError.PreloadShowTimesError.code}", "load", "show"), events.list)
    }

    @Test
    fun aShowWithoutAnActivityLeavesAPreloadedAdReady() {
        InterstitialFullAdCache.cacheInterstitialFullAd(activity)
        InterstitialFullAdCacheV2.cacheInterstitialFullAd(activity)
        InterstitialFullAdCacheV3.cacheInterstitialFullAd(activity)
        AdTestState.run()

        InterstitialFullAdCache.showInterstitialFullAd(null, Events())
        InterstitialFullAdCacheV2.showInterstitialFullAd(null, Events())
        InterstitialFullAdCacheV3.showInterstitialFullAd(null, Events())
        AdTestState.run()

        assertTrue(AdManager.isGroMoreInterstitialFullAdReady())
        assertTrue(AdManager.isGroMoreInterstitialFullAdReadyV2())
        assertTrue(AdManager.isGroMoreInterstitialFullAdReadyV3())
    }

    @Test
    fun aFailedPreloadIsReportedToTheNextShow() {
        AdStandIn.failLoads(20001, "no fill")
        val events = Events()
        InterstitialFullAdCacheV3.showInterstitialFullAd(activity, events)
        AdTestState.run()

        assertEquals(listOf("error:${AdCustomError.PreloadAdStatusError.code}", "error:-1"), events.list)
    }

    @Test
    fun aRewardVideoAskedForWithNoneCachedIsLoadedAndShown() {
        val events = mutableListOf<String>()
        RewardVideoAdCache.showRewardVideo(activity, object : SimpleRewardVideoListener() {
            override fun onAdLoad() { events += "load" }
            override fun onAdShow() { events += "show" }
        })
        AdTestState.run()

        assertEquals(listOf("load", "show"), events)
        assertNotNull(activity.findViewById(R.id.ads_standin_screen))
    }
}
