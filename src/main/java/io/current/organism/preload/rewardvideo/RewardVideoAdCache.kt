package io.current.organism.preload.rewardvideo

import ad.log.core.RewardAdHelper
import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.obvadex.common.ads.RewardVideoAdCache2CacheRewardVideoObserver
import com.obvadex.common.ads.RewardVideoAdPreloadAdObserver
import io.current.organism.preload.AdManager

/**
 * The app's reward video cache: preloads one video through [RewardAdHelper] (which loads the next one after each
 * close), and shows it when asked, or loads and shows one when none is ready.
 */
@SuppressLint("StaticFieldLeak")
object RewardVideoAdCache {

    @JvmStatic
    var activity: AppCompatActivity? = null

    fun cacheRewardVideo(activity: AppCompatActivity) {
        this.activity = activity
        RewardAdHelper.activity = activity
        activity.lifecycle.addObserver(RewardVideoAdPreloadAdObserver())
        activity.lifecycle.addObserver(RewardVideoAdCache2CacheRewardVideoObserver())
        RewardAdHelper.loadRewardAd(activity, false, null)
    }

    fun showRewardVideo(activity: Activity?, listener: IAdRewardVideoListener?) {
        if (activity != null && AdManager.isGroMoreRewardAdReady()) {
            RewardAdHelper.getListenerProxy()?.setActivity(activity)
            RewardAdHelper.getListenerProxy()?.setListener(listener)
            AdManager.showGroMoreRewardedAd(activity)
        } else {
            RewardAdHelper.loadRewardAd(activity, true, listener)
        }
    }
}
