package ad.log.core

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.innobi.cleanpro.R
import com.innobi.cleanpro.adstub.AdStandIn
import com.innobi.cleanpro.backend.BackendServer
import com.obvadex.common.ads.FullVideoAdManager
import com.obvadex.common.ads.RewardAdManager
import io.current.organism.AdRecorder
import io.current.organism.AdTestState
import io.current.organism.consts.IAdConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's ad helpers over MAdHolder: presenter, loaders and managers. */
@RunWith(RobolectricTestRunner::class)
class AdHelpersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }

    private lateinit var activity: AppCompatActivity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        activity = AdTestState.start()
        container = AdTestState.frame(activity)
    }

    private fun adScreen(): View? = activity.findViewById(R.id.ads_standin_screen)

    private fun close() {
        activity.findViewById<View>(R.id.ads_standin_close).performClick()
        AdTestState.run()
    }

    @Test
    fun presenterRendersANativeAdInTheResultPageStyle() {
        val results = mutableListOf<String>()
        val callback = object : AdCallback {
            override fun onClose() { results += "close" }
            override fun onSuccess() { results += "success" }
        }
        AdPresenter.Builder(activity, "result-native").setAdType(2).setBannerContainer(container)
            .setCallback(callback).build().loadConfiguredAd()
        AdTestState.run()

        assertEquals(listOf("success"), results)
        assertEquals("AD", container.findViewById<TextView>(R.id.tv_ad_source).text.toString())
        // the ad ids are hidden strings, all empty: an empty id is closed at once
        AdPresenter.Builder(activity, IAdConst.AD_POS_FEED_IN).setAdType(2).setBannerContainer(container)
            .setCallback(callback).build().loadConfiguredAd()
        assertEquals(listOf("success", "close"), results)
    }

    @Test
    fun twoNativeAdsLoadingTogetherEachGoIntoTheirOwnContainer() {
        val first = FrameLayout(activity).also { container.addView(it) }
        val second = FrameLayout(activity).also { container.addView(it) }
        AdPresenter.Builder(activity, "native-1").setAdType(2).setBannerContainer(first).build().loadConfiguredAd()
        AdPresenter.Builder(activity, "native-2").setAdType(2).setBannerContainer(second).build().loadConfiguredAd()
        AdTestState.run()

        assertEquals(1, first.childCount)
        assertEquals(1, second.childCount)
    }

    @Test
    fun loadersShowWhatTheyLoad() {
        val manager2 = AdRecorder()
        AdManager2.getInstance().loadAd(activity, "m2", 6, "entrance", manager2)
        AdTestState.run()
        assertEquals(listOf("loaded", "showed"), manager2.events)
        close()

        val banner = AdRecorder()
        BannerAdLoader().apply {
            loadAd("banner", activity, banner, container)
            AdTestState.run()
            showAd(activity)
        }
        AdTestState.run()
        assertEquals(listOf("loaded", "showed"), banner.events)
        assertNotNull(container.findViewById(R.id.ads_standin_ad))

        val reward = AdRecorder()
        RewardAdLoader().apply {
            loadAd("loader", activity, reward, null)
            AdTestState.run()
            showAd(activity)
        }
        AdTestState.run()
        assertEquals(listOf("loaded", "showed"), reward.events)
        close()

        val shown = mutableListOf<Boolean>()
        RewardVideoLoader.loadRewardVideo("video", activity, object : io.current.organism.preload.rewardvideo.SimpleRewardVideoListener() {
            override fun onAdShow() { shown += true }
        })
        AdTestState.run()
        assertEquals(listOf(true), shown)
    }

    @Test
    fun managersShowTheirAdsAndDropTheLoadingDialog() {
        val reward = AdRecorder()
        val manager = RewardAdManager()
        manager.attachActivity(activity)
        AdTestState.run()
        val loading = activity.supportFragmentManager.fragments.single() as DialogFragment
        assertTrue(loading.dialog!!.isShowing)
        manager.loadRewardAd("reward", activity, reward, null)
        AdTestState.run()
        manager.showRewardAd(activity)
        AdTestState.run(5_000)
        close()
        assertEquals(listOf("loaded", "showed", "closed"), reward.events)
        assertFalse(loading.dialog?.isShowing == true)

        val full = AdRecorder()
        FullVideoAdManager().apply {
            loadAd("full", activity, full, null)
            AdTestState.run()
            showAd(activity)
        }
        AdTestState.run()
        close()
        assertEquals(listOf("loaded", "showed", "closed"), full.events)

        // AdManager3 keeps a loaded ad by key until it is shown; showing the only one reloads it
        AdManager3.loadAd(IAdConst.AD_POS_VIDEO_IN)
        AdTestState.run()
        val cached = AdRecorder()
        assertNotNull(AdManager3.showCached(IAdConst.AD_POS_VIDEO_IN, cached))
        AdTestState.run()
        assertNotNull(adScreen())
        close()
        assertEquals(listOf("showed", "closed"), cached.events)
    }

    @Test
    fun anExpiredCachedAdIsReplacedByItsReload() {
        val key = IAdConst.AD_POS_VIDEO_IN
        AdManager3.loadAd(key)
        AdTestState.run()
        @Suppress("UNCHECKED_CAST")
        val loaders = AdManager3::class.java.getDeclaredField("adLoaders").apply { isAccessible = true }
            .get(AdManager3) as Map<String, Any>
        @Suppress("UNCHECKED_CAST")
        val loadTimes = AdManager3::class.java.getDeclaredField("adLoadTimes").apply { isAccessible = true }
            .get(AdManager3) as MutableMap<String, Long>
        val stale = loaders[key]
        assertNotNull(stale)

        // loaded 31 minutes ago: past the 30 minutes that a cached ad keeps
        loadTimes[key] = System.currentTimeMillis() - 31 * 60_000L
        AdManager3.loadAd(key)
        AdTestState.run()
        assertNotSame(stale, loaders[key])
    }

    @Test
    fun aFailedRewardLoadDropsTheLoadingDialog() {
        val manager = RewardAdManager()
        manager.attachActivity(activity)
        AdTestState.run()
        val loading = activity.supportFragmentManager.fragments.single() as DialogFragment
        AdStandIn.failLoads(20001, "no fill")
        val reward = AdRecorder()
        manager.loadRewardAd("reward", activity, reward, null)
        AdTestState.run()
        assertEquals(listOf("failed:no fill"), reward.events)
        assertFalse(loading.dialog?.isShowing == true)
    }
}
