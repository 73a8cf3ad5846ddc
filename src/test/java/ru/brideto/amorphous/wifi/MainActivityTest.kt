package ru.brideto.amorphous.wifi

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.innobi.cleanpro.R
import com.innobi.cleanpro.backend.BackendServer
import io.current.organism.AdTestState
import io.current.organism.config.AdShowCountCenter
import io.current.organism.preload.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ad test bench: each button's flow through MAdHolder and the holders to the ad stand-ins and back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AdTestState.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        AdTestState.run()
    }

    private fun adScreen(): View? = activity.findViewById(R.id.ads_standin_screen)

    private fun closeAdScreen() {
        activity.findViewById<View>(R.id.ads_standin_close).performClick()
        AdTestState.run()
    }

    @Test
    fun rewardVideoIsPreloadedShownAndPreloadedAgainAfterClose() {
        click(R.id.button_preload_rv)
        assertTrue(AdManager.isGroMoreRewardAdReady())

        click(R.id.button_show_rv)
        assertNotNull(adScreen())
        assertFalse(AdManager.isGroMoreRewardAdReady())
        // the close control comes once the video has played
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ads_standin_close).visibility)
        AdTestState.run(5_000)
        closeAdScreen()

        assertNull(adScreen())
        assertTrue(AdManager.isGroMoreRewardAdReady())
    }

    @Test
    fun eachInterstitialCacheIsFilledShownAndFilledAgainAfterClose() {
        val caches = listOf(
            Triple(R.id.preload_inter_ad, R.id.show_inter_ad) { AdManager.isGroMoreInterstitialFullAdReady() },
            Triple(R.id.preload_fsc, R.id.show_fsc) { AdManager.isGroMoreInterstitialFullAdReadyV2() },
            Triple(R.id.preload_full_in, R.id.show_full_in) { AdManager.isGroMoreInterstitialFullAdReadyV3() },
        )
        for ((preload, show, ready) in caches) {
            click(preload)
            assertTrue(ready())
            click(show)
            assertNotNull(adScreen())
            assertFalse(ready())
            closeAdScreen()
            assertNull(adScreen())
            assertTrue(ready())
        }
        assertEquals(3, AdShowCountCenter.getInstance().getTodayADTypeShowCount(6))
    }

    @Test
    fun nativeAdRendersThroughTheCustomStyleIntoItsContainer() {
        click(R.id.show_nativead)

        val container = activity.findViewById<ViewGroup>(R.id.fl_ad)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("AD", container.findViewById<TextView>(R.id.tv_ad_desc).text.toString())
        assertNotNull(container.findViewById<View>(R.id.tt_ad_logo))
        assertEquals(1, AdShowCountCenter.getInstance().getTodayADTypeShowCount(2))

        // the style's close control takes the ad out of its container
        container.findViewById<View>(R.id.view_ad_close).performClick()
        assertNull(container.findViewById<View>(R.id.tv_ad_desc))
    }

    @Test
    fun splashShowsInItsContainerUntilClosed() {
        click(R.id.show_splash)

        val container = activity.findViewById<ViewGroup>(R.id.fl_splash_container)
        assertEquals("AD", container.findViewById<TextView>(R.id.ads_standin_ad).text.toString())
        container.findViewById<View>(R.id.ads_standin_close).performClick()
        AdTestState.run()
        assertEquals(0, container.childCount)
    }
}
