package io.current.organism.adcache

import android.app.Activity
import com.innobi.cleanpro.adstub.AdStandIn
import com.innobi.cleanpro.backend.BackendServer
import io.current.organism.AdRecorder
import io.current.organism.AdTestState
import io.current.organism.consts.IAdConst
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The high-eCPM pool: it keeps loaded interstitials, and an interstitial show takes the best bid. */
@RunWith(RobolectricTestRunner::class)
class AdHighEcpmPoolLoaderTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = AdTestState.start()
    }

    private fun loaded(position: String, ecpm: String, full: Boolean = false, recorder: AdRecorder = AdRecorder()): MAdHolder {
        AdStandIn.setEcpm(position, ecpm)
        val holder = MAdHolder()
        holder.load(activity, position, AdHolderParams().apply { adType = 6; setFull(full) }, recorder)
        AdTestState.run()
        return holder
    }

    @Test
    fun anInterstitialShowTakesTheHighestBidOfThePool() {
        val low = loaded("pool-low", "300.0")
        val high = loaded("pool-high", "500.0")
        AdHighEcpmPoolLoader.putHighEcpmPoolCache("pool-low", low.successAdLoader)
        AdHighEcpmPoolLoader.putHighEcpmPoolCache("pool-high", high.successAdLoader)
        assertSame(high.successAdLoader, AdHighEcpmPoolLoader.getHighestEcpmCache())

        val recorder = AdRecorder()
        val own = loaded("own", "100.0", recorder = recorder)
        own.show(activity)
        AdTestState.run()

        assertSame(high.successAdLoader, own.successAdLoader)
        assertTrue(own.isHighEcpmPoolCache)
        assertEquals(listOf("loaded", "showed"), recorder.events)
        assertFalse(high.successAdLoader!!.isGroMoreRewardAdReady)
        // a loader that served another show does not go back into the pool
        assertTrue(own.successAdLoader!!.isHasTransferShow)
    }

    @Test
    fun aLowerPoolBidLeavesTheShowItsOwnAd() {
        val pooled = loaded("pool-low", "50.0")
        AdHighEcpmPoolLoader.putHighEcpmPoolCache("pool-low", pooled.successAdLoader)
        val own = loaded("own", "100.0")
        val ownLoader = own.successAdLoader
        own.show(activity)
        AdTestState.run()

        assertSame(ownLoader, own.successAdLoader)
        assertFalse(ownLoader!!.isGroMoreRewardAdReady)
        assertTrue(pooled.successAdLoader!!.isGroMoreRewardAdReady)
    }

    @Test
    fun aFullAdIsShownWithoutLookingAtThePool() {
        val pooled = loaded("pool-high", "900.0")
        AdHighEcpmPoolLoader.putHighEcpmPoolCache("pool-high", pooled.successAdLoader)
        val own = loaded("own", "100.0", full = true)
        val ownLoader = own.successAdLoader
        own.show(activity)
        AdTestState.run()

        assertSame(ownLoader, own.successAdLoader)
        assertTrue(pooled.successAdLoader!!.isGroMoreRewardAdReady)
    }

    @Test
    fun thePoolLoadsItsPositionsAndDropsAnAdOnceShown() {
        AdHighEcpmPoolLoader.startLoadAllTypeAd(mutableListOf(IAdConst.AD_POS_INTERSTITIAL_IN))
        AdTestState.run()
        val cached = AdHighEcpmPoolLoader.getHighestEcpmCache()
        assertNotNull(cached)
        assertTrue(cached!!.isHighEcpmPoolCache)

        cached.showAfterLoad(activity)
        AdTestState.run()
        // shown: out of the pool, which loads its positions again
        assertTrue(AdHighEcpmPoolLoader.getHighestEcpmCache() !== cached)
        AdTestState.run()
        assertNotNull(AdHighEcpmPoolLoader.getHighestEcpmCache())
    }
}
