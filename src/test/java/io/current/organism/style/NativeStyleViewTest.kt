package io.current.organism.style

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.innobi.cleanpro.R
import com.innobi.cleanpro.backend.BackendServer
import io.current.organism.AdRecorder
import io.current.organism.AdTestState
import io.current.organism.config.AdShowCountCenter
import io.current.organism.model.result.BaseFeedRender
import io.current.organism.model.result.CSJNativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The native ad styles: they bind the ad's texts, report its show and clicks, and close it. */
@RunWith(RobolectricTestRunner::class)
class NativeStyleViewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }

    private lateinit var activity: Activity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        activity = AdTestState.start()
        container = AdTestState.frame(activity)
    }

    private fun feedAd(): TTFeedAd {
        var ad: TTFeedAd? = null
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(AdSlot.Builder().setCodeId("style").build(),
            object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {}
                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) { ad = ads[0] }
            })
        AdTestState.run()
        return ad!!
    }

    @Test
    fun eachStyleBindsTheAdReportsItAndCloses() {
        val styles = listOf<(Activity, FrameLayout) -> BaseFeedRender>(
            { a, c -> CustomStyleView(a, c) },
            { a, c -> CustomStyleView2(a, c) },
            { a, c -> CustomStyleViewResultPage(a, c) },
            { a, c -> FloatAdStyleView(a, c) },
        )
        for (make in styles) {
            container.removeAllViews()
            val recorder = AdRecorder()
            val shows = AdShowCountCenter.getInstance().getTotalADTypeShowCount(2)
            val render = make(activity, container)
            render.setNativeDate(CSJNativeAd("style", feedAd(), recorder))
            container.addView(render.getAdContainer<FrameLayout>())
            AdTestState.run()

            val name = render.javaClass.simpleName
            assertEquals(name, "AD", render.descTV.text.toString())
            render.descTV.performClick()
            render.closeBtn.performClick()
            assertEquals(name, listOf("showed", "clicked", "closed"), recorder.events)
            assertEquals(name, shows + 1, AdShowCountCenter.getInstance().getTotalADTypeShowCount(2))
            assertNull(name, container.findViewById<TextView>(R.id.tv_ad_desc))
            assertEquals(View.VISIBLE, render.closeBtn.visibility)
        }
    }
}
