package io.current.organism

import ad.log.core.RewardAdHelper
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.innobi.cleanpro.adstub.AdStandIn
import io.current.organism.adcache.AdHighEcpmPoolLoader
import io.current.organism.config.AdShowCountCenter
import io.current.organism.preload.AdManager
import io.current.organism.preload.interstitialfull.InterstitialFullAdCache
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV2
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV3
import nu.vellania.catalyst.base.config.ConfigManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The ad layer keeps its state in singletons, which outlive one test under Robolectric: this puts them back as a
 * fresh process has them, and the ad stand-ins back to loading.
 */
object AdTestState {

    fun reset() {
        AdStandIn.reset()
        GromoreAdSdk.useToBid(false)
        GromoreAdSdk.setAuditMode(false)
        ConfigManager.setSwitchOSS(true)
        for (cache in listOf(InterstitialFullAdCache, InterstitialFullAdCacheV2, InterstitialFullAdCacheV3)) {
            set(cache, "mIsAdCached", false)
            set(cache, "mIsAdShowing", false)
            set(cache, "mNeedShowWhenAdIsLoading", false)
            set(cache, "mAdLoadTime", 0L)
            set(cache, "mCurrPreloadAd", null)
            set(cache, "mNextPreloadAd", null)
            set(cache, "mActivity", null)
            set(cache, "interstitialFullAdListenerProxy", null)
        }
        set(RewardAdHelper, "loading", false)
        set(RewardAdHelper, "adShowing", false)
        set(RewardAdHelper, "pendingRewardShow", false)
        set(RewardAdHelper, "loadedAdHolder", null)
        set(RewardAdHelper, "shownAdHolder", null)
        set(RewardAdHelper, "listenerProxy", null)
        RewardAdHelper.activity = null
        for (name in listOf("rewardAdHolder", "interstitialFullAdHolder", "interstitialFullAdHolderV2", "interstitialFullAdHolderV3")) {
            set(AdManager, name, null)
        }
        for (name in listOf("stringAdLoaderHashMap", "mAdCacheTimes", "positionTypeRetryCount")) {
            (get(AdHighEcpmPoolLoader, name) as MutableMap<*, *>).clear()
        }
        (get(AdHighEcpmPoolLoader, "requestCacheSceneAdId") as MutableSet<*>).clear()
        (get(AdHighEcpmPoolLoader, "delayCheckSet") as MutableSet<*>).clear()
        set(AdShowCountCenter.getInstance(), "adTypeShowCount", null)
        set(AdShowCountCenter.getInstance(), "adPositionCurrentShowCount", null)
    }

    /** A fresh state and a started activity whose content is an empty frame, for ads to go into. */
    fun start(): AppCompatActivity {
        reset()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity))
        return activity
    }

    fun frame(activity: Activity): FrameLayout = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as FrameLayout

    /** Lets the main thread run for the given time (the stand-ins answer on it). */
    fun run(ms: Long = 300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun field(owner: Any, name: String) =
        (if (owner is Class<*>) owner else owner.javaClass).getDeclaredField(name).apply { isAccessible = true }

    private fun set(owner: Any, name: String, value: Any?) = field(owner, name).set(owner, value)

    private fun get(owner: Any, name: String): Any? = field(owner, name).get(owner)
}
