/*
 * Loads and shows a rewarded video through an MAdHolder and forwards its callbacks to the caller's
 * SimpleAdListener while tracking load, cache and failure state in flags. loadRewardAd must run
 * first, because showRewardAd returns without doing anything while adHolder is null.
 * attachActivity shows a RewardLoadingDialog, which the load callbacks dismiss on failure, show,
 * close or show failure. AdEventReporter events for the shown and video-finished callbacks are
 * gated by setRewardEnabled.
 */
package com.obvadex.common.ads

import android.app.Activity
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import ad.log.core.AdEventReporter
import ad.log.core.AdLoaderBase
import ad.log.core.StringDecoder

class RewardAdManager:AdLoaderBase() {

    /**
     * Cleared by the lifecycle observer on ON_DESTROY so the manager stops referencing a destroyed
     * activity.
     */
    private var activity: AppCompatActivity? = null
    private var adHolder: MAdHolder? = null
    private var listener: SimpleAdListener? = null
    private var timer: CountDownTimer? = null
    /**
     * Created only in attachActivity; every callback calls it with a safe call, so nothing happens
     * if no activity was attached.
     */
    private var loadingDialog: RewardLoadingDialog? = null
    private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var isAdShowed: Boolean = false
    /**
     * Set when loading fails; showRewardAd then reports a failure to the listener instead of
     * showing.
     */
    private var adFailed: Boolean = false
    /**
     * Defaults to true; when false, the shown event and the video-finish report are skipped.
     */
    private var rewardEnabled: Boolean = true
    private var rewardCached: Boolean = false
    private var rewardPending: Boolean = false

    /**
     * The caller's listener is both stored for showRewardAd and captured by the callback object,
     * so a later call replaces it.
     */
    override fun loadRewardAd(adId: String, activity: Activity, mListener: SimpleAdListener?, adContainer: ViewGroup?
    ) {
        "$adId${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        this.listener = mListener
        //加载激励视频广告数据
        val adHolderParams = AdHolderParams().apply {
            setAdType(4)
        }
        // Each call creates a fresh holder and overwrites the previous reference.
        adHolder = MAdHolder()
        adHolder?.load(activity, adId, adHolderParams, object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                adFailed = true
                tag
                "$adId${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                loadingDialog?.onDialogMiss()
                mListener?.onAdFailed(message)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                // Reported before the caller's onAdShowed, and only when rewardEnabled is true.
                if (rewardEnabled) {
                    AdEventReporter.reportEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                tag
                "$adId${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                mListener?.onAdShowed()
                isAdShowed = true
                loadingDialog?.onDialogMiss()
                // Clearing the field lets releaseAd cancel without acting on a finished timer.
                timer?.cancel()
                timer = null
            }

            override fun onAdClosed() {
                super.onAdClosed()
                loadingDialog?.onDialogMiss()
                // Unlike onVideoFinish, this report is not gated by rewardEnabled.
                AdEventReporter.reportRewardEnd()
                mListener?.onAdClosed()
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                rewardPending = true
                tag
                "$adId${
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }${errorInfo?.message}"
                loadingDialog?.onDialogMiss()
                tag
                "$adId${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                mListener?.onAdShowFailed(errorInfo)
            }

            override fun onRewardVideoCached() {
                super.onRewardVideoCached()
                // showRewardAd reads this flag to choose its first branch.
                rewardCached = true
                // The caller hears onAdLoaded only once the video is cached; the holder's own
                // onAdLoaded forwards nothing.
                mListener?.onAdLoaded()
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                if (rewardEnabled) {
                    AdEventReporter.reportRewardEnd()
                }
            }
        })
    }

    /**
     * 展示广告
     */
    override fun showRewardAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Returns silently if loadRewardAd was never called.
        val holder = adHolder ?: return
        // The cached check comes first, so a load that cached before failing still shows.
        if (rewardCached) {
            activity?.let { holder.show(it) }
        } else if (adFailed) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // When neither cached nor failed, it still asks the holder to show, for example while
            // loading is in progress.
            activity?.let { holder.show(it) }
        }
    }

    /**
     *  释放
     */
    override fun releaseAd() {
        // Destroys the holder but leaves the flags as they are.
        adHolder?.destroy()
        timer?.cancel()
        timer = null
    }

    fun attachActivity(activity: AppCompatActivity?) {
        this.activity = activity
        // The observer removes itself on ON_DESTROY so it is not left registered on the finished
        // lifecycle.
        this.activity?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner,
                event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@RewardAdManager.activity?.lifecycle?.removeObserver(this)
                    this@RewardAdManager.activity = null
                }
            }
        })
        // No dialog is created when the activity is null.
        val fragmentManager = this.activity?.supportFragmentManager ?: return
        val rewardLoadingDialog = RewardLoadingDialog()
        loadingDialog = rewardLoadingDialog
        loadingDialog?.showAllowingStateLoss(fragmentManager, "")
    }

    /**
     * Takes effect for callbacks arriving after the call, since the callbacks read the field when
     * they fire.
     */
    fun setRewardEnabled(enabled: Boolean) {
        this.rewardEnabled = enabled
    }

}
