/*
 * Keeps one interstitial full-screen ad preloaded in a process-wide singleton and shows it on
 * demand. cacheInterstitialFullAd stores the activity and starts the first load;
 * preloadInterstitialFullAd asks AdManager for a new ad and wraps its callbacks so they forward to
 * the shared proxy and update the cached, showing and timing flags. showInterstitialFullAd moves
 * the pending ad into the current slot. It then shows the GroMore ad if that is ready, or else
 * picks an action by the current ad's load state. After an ad is shown or closed, a delayed
 * message on MyHandler starts the next preload.
 */
package io.current.organism.preload.interstitialfull

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.current.organism.consts.IAdConst
import io.current.organism.model.MAdHolder
import io.current.organism.preload.AdCustomError
import io.current.organism.preload.AdManager
import io.current.organism.preload.PreloadAdState
import io.current.organism.preload.proxy.InterstitialFullAdListenerProxy
import io.current.organism.utils.TimeRender
import java.lang.ref.WeakReference
import ad.log.core.StringDecoder

@SuppressLint("StaticFieldLeak")
object InterstitialFullAdCacheV3 {
    /**
     * Cleared when this activity is destroyed, which stops the background reloads started through
     * preloadGroMore.
     */
    private var mActivity: AppCompatActivity? = null
    /**
     * The ad being shown or about to be shown; set from mNextPreloadAd both when a show is
     * requested and in onAdShow.
     */
    private var mCurrPreloadAd: MAdHolder? = null
    /**
     * The holder returned by the latest load request; dropped in onAdError.
     */
    private var mNextPreloadAd: MAdHolder? = null

    /**
     * 广告是否是透传ID为空的情况
     */
    private var mPreAdIdIsBlank = false

    /**
     * 广告 是否已经缓存
     */
    private var mIsAdCached = false

    /**
     * Start time of the latest load, used for the 15-second wait in the Loading branch.
     */
    private var mStartPreloadTime: Long = 0
    /**
     * Set only in onAdLoad and never reset, so it stays 0 until the first successful load.
     */
    private var mAdLoadTime: Long = 0

    /**
     * 广告是否正在显示中
     */
    private var mIsAdShowing = false
    private var mRetryCount = 0

    /**
     * Set when a show is requested while the ad is still loading; onAdLoad reads it, shows the ad
     * and clears it.
     */
    private var mNeedShowWhenAdIsLoading = false
    /**
     * Created lazily by the first preload or show, and reused afterwards; each later call updates
     * its activity and listener.
     */
    var interstitialFullAdListenerProxy: InterstitialFullAdListenerProxy? = null

    /**
     * Built when the object is first used, on that thread's Looper; the non-null assertion throws
     * if that thread has no Looper.
     */
    private var mHandler: InterstitialFullAdCacheV3.MyHandler? = InterstitialFullAdCacheV3.MyHandler(this)
    private const val MESSAGE_ID = 100003
    /**
     * 15 * 1000 = 15000 ms.
     */
    private const val PRELOAD_TIME_OUT = 15 * 1000//15秒钟等待时长

    private const val MESSAGE_ID_BACK_UP = 100004
    /**
     * Stores the activity at once, but the observer and the first preload are posted to the main
     * thread, because androidx lifecycle observers must be added there.
     */
    fun cacheInterstitialFullAd(activity: AppCompatActivity) {
        mActivity = activity

        Handler(Looper.getMainLooper()).post {
            mActivity?.lifecycle?.addObserver(object :
                LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    // Once the activity is destroyed, preloadGroMore finds no activity and starts
                    // no more loads until this method is called again.
                    if (event === Lifecycle.Event.ON_DESTROY) {
                        //监听生命周期  避免内存泄露
                        mActivity?.lifecycle?.removeObserver(this)
                        mActivity = null
                    }
                }

            })
            preloadInterstitialFullAd(
                activity,
                false,
                null
            )
        }
    }

    /**
     * Reload started by the handler: no forced show and no new listener, so the proxy keeps its
     * current listener.
     */
    private fun preloadGroMore() {
        mActivity?.runOnUiThread {
            preloadInterstitialFullAd(mActivity, false, null)
        }
    }

    /**
     * 预加载插屏全屏广告
     *
     * @param activity
     * @param needShow 是否需要显示广告在广告返回onAdLoad()后
     * @param listener Nullable
     */
    private fun preloadInterstitialFullAd(
        activity: Activity?,
        needShow: Boolean,
        listener: IAdInterstitialFullScreenListener?
    ) {
        // While an ad is cached, a new load is not started, so repeated handler messages cannot
        // stack up loads. Callers that want a fresh ad clear this flag first.
        if (mIsAdCached) {
            return
        }

        if (interstitialFullAdListenerProxy == null) {
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }

        // A null listener keeps the one already set on the proxy.
        if (listener != null) {
            interstitialFullAdListenerProxy?.setListener(listener)
        }
        interstitialFullAdListenerProxy?.setActivity(activity)

        // With no activity, the error is reported through the proxy and nothing is loaded.
        if (activity == null) {
            interstitialFullAdListenerProxy?.onAdError(
                AdCustomError.ContextError.code,
                AdCustomError.ContextError.errorMsg
            )
            return
        }
        val adInterstitialFullAdListener = object : IAdInterstitialFullScreenListener {
            override fun onAdCached() {

            }

            override fun onAdClicked() {
                interstitialFullAdListenerProxy?.onAdClicked()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdClose() {
                interstitialFullAdListenerProxy?.onAdClose()
                // needShow is captured per load call, so only ads loaded for an immediate show are
                // destroyed on close.
                if (needShow) {
                    //show之后就需要把广告释放了  下一次重新拉取
                    mCurrPreloadAd?.destroy()
                    mCurrPreloadAd = null
                }
                mIsAdShowing = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // Removing before sending keeps at most one pending reload message; the 200 ms
                // delay reloads soon after close.
                mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 200)
            }

            override fun onAdComplete() {
                interstitialFullAdListenerProxy?.onAdComplete()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            // Any load failure discards the pending ad and clears the cached flag, so the next
            // preload is not blocked.
            override fun onAdError(code: Int, errorMsg: String?) {
                mNextPreloadAd?.destroy()
                mNextPreloadAd = null
                mIsAdCached = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +("$code,$errorMsg") + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The error only reaches the caller's listener when no ad is on screen.
                if (!mIsAdShowing) {
                    interstitialFullAdListenerProxy?.onAdError(code, errorMsg)
                } else {
                    if (mRetryCount >= 0) {
                        return
                    }
                    mRetryCount++
                    mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                    mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 1000)
                }
            }

            // The load time recorded here starts the 45-minute expiry check in
            // showPreLoadInterstitialFullAd.
            override fun onAdLoad() {
                interstitialFullAdListenerProxy?.onAdLoad()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                interstitialFullAdListenerProxy?.onAdCached()
                mAdLoadTime = System.currentTimeMillis()
                // Shows at once when this load was started by a show request, or when a show
                // arrived during the load.
                if (needShow || mNeedShowWhenAdIsLoading) {
                    mNextPreloadAd?.show(activity)
                    mNeedShowWhenAdIsLoading = false
                }
                mIsAdCached = true
                mRetryCount = 0
            }

            // Moves the shown ad into the current slot so onAdClose can destroy it. It also clears
            // the cached flag so the reload scheduled 5000 ms later is not skipped by the guard at
            // the top of preloadInterstitialFullAd.
            override fun onAdShow() {
                interstitialFullAdListenerProxy?.onAdShow()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mCurrPreloadAd = mNextPreloadAd
                mIsAdShowing = true
                mIsAdCached = false
                mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 5000)
            }

            override fun onAdShowFail(errCode: Int, errMsg: String) {
                interstitialFullAdListenerProxy?.onAdShowFail(errCode, errMsg)
            }

            override fun onAdStartLoad() {
                interstitialFullAdListenerProxy?.onAdStartLoad()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdStatus(code: Int, any: Any?) {
                interstitialFullAdListenerProxy?.onAdStatus(code, any)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ("$code,$any)")
            }

            override fun onAdVideoError(errCode: Int, errMsg: String) {
                interstitialFullAdListenerProxy?.onAdVideoError(errCode, errMsg)
            }

            override fun onRewardVerify(result: Boolean) {
                interstitialFullAdListenerProxy?.onRewardVerify(result)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ("$result)")
            }

            override fun onSkippedVideo() {
                interstitialFullAdListenerProxy?.onSkippedVideo()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Taken before the load request so the 15-second timeout counts from the request.
        mStartPreloadTime = System.currentTimeMillis()

       mNextPreloadAd =  AdManager.loadAndShowInterstitialFullAdV3(
            activity,
            IAdConst.AD_POS_VIDEO_IN,
            adInterstitialFullAdListener
        )
    }

    /**
     * 显示缓存的插屏全屏广告
     *
     * @param activity act
     * @param listener Nullable
     */
    private fun showPreLoadInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {

        // Both checks run up front; only the 45-minute one is used below.
        val isAdLoadOverMin45 = TimeRender.isOverspedMin(mAdLoadTime, 45)
        val isStartLoadOverMin1 = TimeRender.isOverspedMin(mStartPreloadTime, 1)

        //广告预拉取45分钟后过期需要重新拉取
        if (mAdLoadTime > 0 && isAdLoadOverMin45) {
            // Only applies after a load has succeeded. The stale ad is reported and destroyed, and
            // the cached flag is cleared so the reload with needShow true passes the guard and
            // shows as soon as it loads.
            interstitialFullAdListenerProxy?.onAdError(
                AdCustomError.PreloadShowTimesError.code,
                AdCustomError.PreloadShowTimesError.errorMsg
            )
            mIsAdCached = false
            mCurrPreloadAd?.destroy()
            preloadInterstitialFullAd(activity, true, listener)
            return
        }

        // A ready GroMore ad takes priority over the preloaded holder.
        if (AdManager.isGroMoreInterstitialFullAdReadyV3()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity?.let { AdManager.showGroMoreInterstitialFullAdV3(it) }
        } else if (mCurrPreloadAd != null) {
            when (mCurrPreloadAd?.loadState) {
                PreloadAdState.Success -> {
                    // A finishing activity gets no show and no error callback.
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    mCurrPreloadAd?.show(activity)
                }
                PreloadAdState.Loading -> {
                    //插屏全屏广告最长等待时长是15秒
                    if (System.currentTimeMillis() - mStartPreloadTime >= PRELOAD_TIME_OUT) {
                        // Example: load started at t; a show at t+10000 sets the wait flag, while
                        // a show at t+15000 or later reports a timeout and reloads with needShow
                        // true.
                        interstitialFullAdListenerProxy?.onAdError(
                            AdCustomError.PreloadTimesError.code,
                            AdCustomError.PreloadTimesError.errorMsg
                        )
                        mCurrPreloadAd?.destroy()
                        preloadInterstitialFullAd(activity, true, listener)
                    } else {
                        mNeedShowWhenAdIsLoading = true
                    }
                }
                else -> {
                    // Any other state counts as unusable: report it, destroy the ad and reload
                    // with an immediate show.
                    interstitialFullAdListenerProxy?.onAdError(
                        AdCustomError.PreloadAdStatusError.code,
                        AdCustomError.PreloadAdStatusError.errorMsg
                    )
                    mCurrPreloadAd?.destroy()
                    preloadInterstitialFullAd(activity, true, listener)
                }
            }
        }
    }

    /**
     * 展示插屏全屏广告
     *
     * @param activity Activity
     * @param listener IAdInterstitialFullScreenListener
     */
    fun showInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {
        if (interstitialFullAdListenerProxy == null) {
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }
        interstitialFullAdListenerProxy?.setActivity(activity)
        interstitialFullAdListenerProxy?.setListener(listener)
        // Promotes the latest load so its state can be checked; if no load has been requested,
        // both slots are null.
        mCurrPreloadAd = mNextPreloadAd
        if (mCurrPreloadAd == null) {
            // With no preloaded holder, a ready GroMore ad is still shown; otherwise an error is
            // reported and a load with an immediate show is started.
            if (AdManager.isGroMoreInterstitialFullAdReadyV3()) {
                if (activity != null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AdManager.showGroMoreInterstitialFullAdV3(activity)
                }
            } else {
                interstitialFullAdListenerProxy?.onAdError(
                    AdCustomError.PreloadAdStatusError.code,
                    AdCustomError.PreloadAdStatusError.errorMsg
                )
                preloadInterstitialFullAd(activity, true, listener)
            }
        } else {
            showPreLoadInterstitialFullAd(activity, listener)
        }
        mPreAdIdIsBlank = false

    }

    /**
     * Holds the singleton through a WeakReference and turns each MESSAGE_ID_BACK_UP message into a
     * call to preloadGroMore.
     */
    class MyHandler (context: InterstitialFullAdCacheV3) : Handler(Looper.myLooper()!!) {
        private var reference: WeakReference<InterstitialFullAdCacheV3>
        init {
            this.reference = WeakReference(context)
        }
        /**
         * Other message ids, including MESSAGE_ID, are ignored here.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MESSAGE_ID_BACK_UP){
                if (reference.get() != null){
                    preloadGroMore()
                }
            }
        }
    }
}
