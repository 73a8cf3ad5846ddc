package ad.log.core

import android.app.Activity
import android.content.ComponentName
import android.view.View
import android.widget.TextView
import com.innobi.cleanpro.R
import com.innobi.cleanpro.adstub.AdStandIn
import com.mcto.sspsdk.IQYNative
import com.mcto.sspsdk.IQyBanner
import com.mcto.sspsdk.IQyFullScreenAd
import com.mcto.sspsdk.QyAdSlot
import com.mcto.sspsdk.constant.a_2
import com.mcto.sspsdk.constant.c
import com.mcto.sspsdk.remote.SimulatorDetectService
import com.mcto.sspsdk.ssp.activity.QyTrueViewActivity
import io.current.organism.AdTestState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SSP SDK's loader copies, loading through the SSP stand-in. */
@RunWith(RobolectricTestRunner::class)
class SspLoaderTest {

    private lateinit var activity: Activity
    private val slot = QyAdSlot.Builder().codeId("ssp-slot").build()

    @Before
    fun setUp() {
        AdTestState.reset()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private class BannerResult : IQYNative.BannerAdListener {
        var banner: IQyBanner? = null
        var error: String? = null
        override fun onError(code: Int, message: String?) { error = "$code:$message" }
        override fun onBannerAdLoad(banner: IQyBanner?) { this.banner = banner }
    }

    @Test
    fun bannerLoadsAPlaceholderOrReportsTheError() {
        val ok = BannerResult()
        SspBannerAdLoader.loadBannerAd(activity, slot, ok)
        AdTestState.run()
        assertEquals("AD", (ok.banner!!.bannerView as TextView).text.toString())

        AdStandIn.failLoads(5, "has empty ad.")
        val failed = BannerResult()
        SspBannerAdLoader.loadBannerAd(activity, slot, failed)
        AdTestState.run()
        assertNull(failed.banner)
        assertEquals("5:has empty ad.", failed.error)
    }

    @Test
    fun fullScreenAdLoadsInAnActivityAndShows() {
        var loaded: IQyFullScreenAd? = null
        val answer = AdResponse(listOf(AdInfo2(AdItem("r1"), "c1", c.FULL_SCREEN.ordinal, true)))
        FullScreenAdLoader.loadAd(slot, answer, activity, object : IQYNative.FullScreenAdListener {
            override fun onError(code: Int, message: String?) {}
            override fun onFullScreenAdLoad(ad: IQyFullScreenAd?) { loaded = ad }
        })
        AdTestState.run()
        loaded!!.showAd(activity)
        AdTestState.run()
        assertNotNull(activity.findViewById<View>(R.id.ads_standin_screen))

        val error = runCatching {
            FullScreenAdLoader.loadAd(slot, answer, activity.applicationContext, object : IQYNative.FullScreenAdListener {
                override fun onError(code: Int, message: String?) {}
                override fun onFullScreenAdLoad(ad: IQyFullScreenAd?) {}
            })
        }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun trueViewGetsTheAdOfItsPosition() {
        val trueView = QyTrueViewActivity()
        AdRequest.newBuilder().setAdType(c.NATIVE).setEnabled(true).setAdSlot(slot)
            .setListener(TrueViewCallback(trueView, 3)).build().load()
        AdTestState.run()
        assertNotNull(trueView.getAd(3))
        assertNull(trueView.getAd(4))
    }

    @Test
    fun aDownloadIsRecordedOnceAndRestartedWhenIdle() {
        val adapter = object : AbstractDownloadAdapter(2) {
            override fun match(adRequest: AdRequest) = AdapterContract.Result(true)
            override fun handleMatch(result: AdapterContract.Result) = result.valid
        }
        val request = AdRequest.newBuilder().setAdSlot(slot).build()
        val before = EventDispatcher.getInstance().dispatched.size

        assertTrue(adapter.processEvent(request))
        assertEquals(2, AdManager4.getInstance(activity).getAd(request.requestId).downloadType)
        request.state = 5
        assertTrue(adapter.processEvent(request))

        assertEquals(9, AdManager4.getInstance(activity).getAd(request.requestId).state)
        val events = EventDispatcher.getInstance().dispatched.drop(before)
        assertEquals(listOf("ssp-slot/${request.adId}/${a_2.AD_EVENT_DOWNLOAD}").let { it + it }, events)
    }

    @Test
    fun simulatorCheckRunsOnTheFirstResumeAndIsStored() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(SimulatorDetectService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SimulatorDetectService::class.java), service.onBind(null))
        val detector = SimulatorDetector.getInstance()
        app.registerActivityLifecycleCallbacks(detector)

        Robolectric.buildActivity(Activity::class.java).setup()
        AdTestState.run()

        assertEquals("false", DeviceStats.getInstance(app).get("isim"))
        assertNotNull(DeviceStats.getInstance(app).get("simlt"))
    }
}
