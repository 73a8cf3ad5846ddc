/*
 * Keeps one full-screen interstitial ad preloaded for an activity and shows it on request, holding
 * the loaded ad, the shown ad and several flags in singleton state. cacheInterstitialFullAd stores
 * the activity, drops it on destroy and starts a preload. The listener built in
 * preloadInterstitialFullAd forwards every event to the shared proxy and updates the flags. After
 * an ad shows or closes, a delayed handler message starts the next preload, so the cache refills
 * itself. showInterstitialFullAd makes the next ad current and then shows it, waits for it, or
 * reloads it with show-on-load when it is stale, failed or missing; the state is plain fields with
 * no locking.
 */
package io.current.organism.preload.interstitialfull

import ad.log.core.StringDecoder
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.ComponentActivity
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

/**
 * The object holds an activity reference in a static field; mActivity is cleared on ON_DESTROY so
 * the destroyed activity is not kept.
 */
@SuppressLint("StaticFieldLeak")
object InterstitialFullAdCache {
    private const val MESSAGE_ID = 100003
    /**
     * The only message code the handler acts on; it is posted 200 ms after a close, 5000 ms after
     * a show and 1000 ms on a retry.
     */
    private const val MESSAGE_ID_BACK_UP = 100004
    /**
     * Milliseconds, compared with the time since mStartPreloadTime. For example, a load started 16
     * s before a show request is abandoned and restarted, while one started 10 s before is waited
     * on.
     */
    private const val PRELOAD_TIME_OUT = 15000
    /**
     * Shared proxy, created lazily by either preload or show, that receives every forwarded event;
     * each call replaces its activity.
     */
    var interstitialFullAdListenerProxy: InterstitialFullAdListenerProxy? = null
    private var mActivity: AppCompatActivity? = null
    /**
     * Wall-clock time in ms of the last finished load; it stays 0 until the first load, which lets
     * a show skip the staleness check.
     */
    private var mAdLoadTime: Long = 0
    /**
     * Ad being shown, copied from mNextPreloadAd on a show request and again on onAdShow.
     */
    private var mCurrPreloadAd: MAdHolder? = null
    /**
     * True from onAdLoad until a show, an error or a stale reset; while true,
     * preloadInterstitialFullAd returns at once, so repeated triggers do not replace a ready ad.
     */
    private var mIsAdCached: Boolean = false
    /**
     * Set on onAdShow and cleared on onAdClose; it decides whether a load error reaches the proxy.
     */
    private var mIsAdShowing: Boolean = false
    /**
     * Set when a show is requested while the ad is still loading; the next onAdLoad shows the ad
     * and clears the flag.
     */
    private var mNeedShowWhenAdIsLoading: Boolean = false
    /**
     * Holder returned by the latest load call, replaced on every preload.
     */
    private var mNextPreloadAd: MAdHolder? = null
    private var mPreAdIdIsBlank: Boolean = false
    private var mRetryCount: Int = 0
    /**
     * Start time of the latest preload, used for the PRELOAD_TIME_OUT check.
     */
    private var mStartPreloadTime: Long = 0
    /**
     * Built when the object is first used, on that thread's looper; Looper.myLooper()!! throws if
     * that thread has no looper.
     */
    private var mHandler = MyHandler(this)

    // Starts a new preload when the backup message fires
    class MyHandler(context: InterstitialFullAdCache) : Handler(Looper.myLooper()!!) {
        // Only null-checked before preloading; the handler reaches the cache through its object
        // name.
        private val reference = WeakReference(context)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val msgWhat = msg.what
            // Message codes other than MESSAGE_ID_BACK_UP are ignored.
            when (msgWhat) {
                InterstitialFullAdCache.MESSAGE_ID_BACK_UP ->
                    if (reference.get() != null)
                        InterstitialFullAdCache.preloadGroMore()
                else -> {
                }
            }
        }
    }

    /**
     * Observer registration and the first preload are posted to the main looper, so they run after
     * this call returns, even on the main thread.
     */
    fun cacheInterstitialFullAd(activity: AppCompatActivity) {
        InterstitialFullAdCache.mActivity = activity
        Handler(Looper.getMainLooper()).post {
            InterstitialFullAdCache.mActivity
                ?.lifecycle
                ?.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // After this, handler-driven preloads do nothing until
                            // cacheInterstitialFullAd is called again.
                            InterstitialFullAdCache.mActivity?.lifecycle?.removeObserver(this)
                            InterstitialFullAdCache.mActivity = null
                        }
                    }

                })

            // Uses the argument activity and needShow false, so the loaded ad is only cached.
            preloadInterstitialFullAd(activity, false, null)
        }
    }

    /**
     * Runs from the handler and moves to the stored activity's UI thread; it does nothing when no
     * activity is stored.
     */
    private fun preloadGroMore() {
        mActivity?.run {
            this.runOnUiThread {
                preloadInterstitialFullAd(InterstitialFullAdCache.mActivity, false, null)
            }
        }
    }

    /**
     * Starts a load unless an ad is already cached. needShow true makes onAdLoad show the ad at
     * once and onAdClose destroy it. A non-null listener replaces the proxy's listener, and a null
     * activity reports ContextError instead of loading.
     */
    private fun preloadInterstitialFullAd(activity: Activity?, needShow: Boolean, listener: IAdInterstitialFullScreenListener?) {
        if (mIsAdCached) {
            return
        }
        AdManager.run {
            if (InterstitialFullAdCache.interstitialFullAdListenerProxy == null) {
                InterstitialFullAdCache.interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
            }
            if (listener != null) interstitialFullAdListenerProxy?.setListener(listener)
            interstitialFullAdListenerProxy?.setActivity(activity)
            activity?.let {
                val adListener: IAdInterstitialFullScreenListener = object : IAdInterstitialFullScreenListener {
                    override fun onAdClicked() {
                        interstitialFullAdListenerProxy?.onAdClicked()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    override fun onAdClose() {
                        interstitialFullAdListenerProxy?.onAdClose()
                        if (needShow) {
                            mCurrPreloadAd?.destroy()
                            mCurrPreloadAd = null
                        }
                        mIsAdShowing = false
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Removing first keeps at most one pending message, so a fresh preload
                        // starts 200 ms after the close.
                        mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                        mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP,200);
                    }

                    override fun onAdComplete() {
                        interstitialFullAdListenerProxy?.onAdComplete()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    override fun onAdError(code: Int, errorMsg: String?) {
                        // The failed holder is discarded, so a later show finds no next ad and
                        // loads again.
                        mNextPreloadAd?.destroy()
                        mNextPreloadAd = null
                        mIsAdCached = false
                        val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + "," + errorMsg + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The error reaches the caller only when no ad is on screen; a background
                        // preload failing during a display is not reported.
                        if (!mIsAdShowing) {
                            interstitialFullAdListenerProxy?.onAdError(code, errorMsg)
                        } else if (mRetryCount < 0) {
                            mRetryCount++
                            mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                            mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 1000)
                        }
                    }

                    override fun onAdLoad() {
                        interstitialFullAdListenerProxy?.onAdLoad()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        interstitialFullAdListenerProxy?.onAdCached()
                        // Feeds the staleness check in showPreLoadInterstitialFullAd.
                        mAdLoadTime = System.currentTimeMillis()
                        // Shows at once if the load was started by a show request or a show was
                        // requested during loading.
                        if (needShow || mNeedShowWhenAdIsLoading) {
                            mNextPreloadAd?.show(it)
                            mNeedShowWhenAdIsLoading = false
                        }
                        mIsAdCached = true
                        mRetryCount = 0
                    }

                    override fun onAdShow() {
                        interstitialFullAdListenerProxy?.onAdShow()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Clearing mIsAdCached lets the next preload run.
                        mCurrPreloadAd = mNextPreloadAd
                        mIsAdShowing = true
                        mIsAdCached = false
                        // Preload starts 5 s after the show. If the ad closes after 2 s, onAdClose
                        // moves it to 200 ms after the close. If it closes after 8 s, the preload
                        // has already run and the cached flag makes the close-triggered one
                        // return.
                        mHandler?.removeMessages(MESSAGE_ID_BACK_UP)
                        mHandler?.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP , 5000)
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
                        val info = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + "," + any + ")"
                    }

                    override fun onAdVideoError(errCode: Int, errMsg: String) {
                        interstitialFullAdListenerProxy?.onAdVideoError(errCode, errMsg)
                    }

                    override fun onRewardVerify(result: Boolean) {
                        interstitialFullAdListenerProxy?.onRewardVerify(result)
                        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + ")"
                    }

                    override fun onSkippedVideo() {
                        interstitialFullAdListenerProxy?.onSkippedVideo()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    override fun onAdCached() {}
                }
                // Recorded before the load call so the 15 s timeout counts from the request.
                mStartPreloadTime = System.currentTimeMillis()
                // The returned holder becomes the next ad while its callbacks arrive through
                // adListener.
                mNextPreloadAd = loadAndShowInterstitialFullAd(
                    it,
                    IAdConst.AD_POS_INTERSTITIAL_IN,
                    adListener
                )
            } ?: run {
                interstitialFullAdListenerProxy?.onAdError(
                    AdCustomError.ContextError.code,
                    AdCustomError.ContextError.errorMsg
                )
            }
        }
    }

    /**
     * Acts on mCurrPreloadAd. If it is not too old by TimeRender.isOverspedMin(mAdLoadTime, 45),
     * it shows the ad or waits for it. Otherwise, or on a bad state, it reports an error, destroys
     * the ad and reloads with needShow true.
     */
    private fun showPreLoadInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {
        AdManager.run {
            val showTimeOut = TimeRender.isOverspedMin(mAdLoadTime, 45)
            val preloadTimeOut = TimeRender.isOverspedMin(mStartPreloadTime, 1)
            // mAdLoadTime of 0 means nothing has loaded yet, so the staleness result is ignored.
            if (mAdLoadTime <= 0 || !showTimeOut) {
                // An ad that AdManager reports ready is shown first and the method returns without
                // touching the current ad.
                if (isGroMoreInterstitialFullAdReady()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    activity?.let { showGroMoreInterstitialFullAd(it) }
                    return
                }
                mCurrPreloadAd?.run {
                    when (loadState) {
                        // Shows only on a live activity; a finishing activity gets neither a show
                        // nor an error.
                        PreloadAdState.Success ->
                            if (activity != null && !activity.isFinishing) {
                                show(activity)
                            }
                        PreloadAdState.Loading ->
                            if (System.currentTimeMillis() - mStartPreloadTime >= PRELOAD_TIME_OUT) {
                                interstitialFullAdListenerProxy?.onAdError(
                                    AdCustomError.PreloadTimesError.code,
                                    AdCustomError.PreloadTimesError.errorMsg
                                )
                                mCurrPreloadAd?.destroy()
                                preloadInterstitialFullAd(activity, true, listener)
                            } else {
                                mNeedShowWhenAdIsLoading = true
                            }
                        else -> {
                            interstitialFullAdListenerProxy?.onAdError(
                                AdCustomError.PreloadAdStatusError.code,
                                AdCustomError.PreloadAdStatusError.errorMsg
                            )
                            mCurrPreloadAd?.destroy()
                            preloadInterstitialFullAd(activity, true, listener)
                        }
                    }
                }
            } else {
                interstitialFullAdListenerProxy?.onAdError(
                    AdCustomError.PreloadShowTimesError.code,
                    AdCustomError.PreloadShowTimesError.errorMsg
                )
                // Cleared so the following preload is not skipped by the cached guard.
                mIsAdCached = false
                mCurrPreloadAd?.destroy()
                preloadInterstitialFullAd(activity, true, listener)
            }
        }
    }

    /**
     * Public entry point. It installs the listener and activity, then makes the next ad current.
     * With no ad it shows an ad AdManager reports ready, or it reports PreloadAdStatusError and
     * loads with show-on-load.
     */
    fun showInterstitialFullAd(activity: Activity?, listener: IAdInterstitialFullScreenListener?) {
        if (InterstitialFullAdCache.interstitialFullAdListenerProxy == null) {
            InterstitialFullAdCache.interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }
        interstitialFullAdListenerProxy?.setActivity(activity)
        // Passed even when null, unlike the non-null check in preloadInterstitialFullAd.
        interstitialFullAdListenerProxy?.setListener(listener)
        mCurrPreloadAd = mNextPreloadAd
        if (mCurrPreloadAd == null) {
            AdManager.run {
                if (isGroMoreInterstitialFullAdReady()) {
                    activity?.let {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        showGroMoreInterstitialFullAd(it)
                    }
                } else {
                    interstitialFullAdListenerProxy?.onAdError(
                        AdCustomError.PreloadAdStatusError.code,
                        AdCustomError.PreloadAdStatusError.errorMsg
                    )
                    // The error is reported first, and the ad still shows if this load later
                    // succeeds.
                    preloadInterstitialFullAd(activity, true, listener)
                }
            }
        } else {
            showPreLoadInterstitialFullAd(activity, listener)
        }
        mPreAdIdIsBlank = false
    }
}
