/*
 * Keeps one interstitial full-screen ad preloaded in a process-wide singleton and shows it when
 * asked. cacheInterstitialFullAd binds an activity and starts the first request.
 * preloadInterstitialFullAd asks AdManager for an ad and wraps its callbacks so that each event
 * goes to the shared proxy while the cached, showing and current/next-ad fields are updated.
 * showInterstitialFullAd turns the next ad into the current one and then shows it, waits for it to
 * load, or destroys and re-requests it. After an ad is shown or closed, MyHandler gets a delayed
 * message and starts another preload, so the cycle repeats while an activity is bound.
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

/**
 * The lint warning is suppressed because mActivity holds an activity; that reference is cleared
 * when ON_DESTROY is observed in cacheInterstitialFullAd.
 */
@SuppressLint("StaticFieldLeak")
object InterstitialFullAdCacheV2 {

    /**
     * The only message MyHandler acts on. It is posted 200 ms after a close, 5 s after a show, and
     * 1000 ms in the error branch. Each post first removes any pending one, so at most one
     * re-preload is queued.
     */
    private const val MESSAGE_ID_BACK_UP = 100004

    private const val MESSAGE_ID = 100003

    /**
     * Forwards every callback. It is created by whichever of preload or show runs first, and each
     * call replaces its activity and listener, so events go to the latest caller.
     */
    var interstitialFullAdListenerProxy: InterstitialFullAdListenerProxy? = null

    private var mActivity: AppCompatActivity? = null

    // 存储当前预加载过的广告对象
    private var mCurrPreloadAd: MAdHolder? = null

    /**
     * Holds the ad returned by the latest request. It becomes mCurrPreloadAd in
     * showInterstitialFullAd or onAdShow.
     */
    private var mNextPreloadAd: MAdHolder? = null

    /**
     * Time of the last successful load in milliseconds. A value of 0 means no load yet, and the
     * expiry check skips that case.
     */
    private var mAdLoadTime: Long = 0

    /**
     * True from onAdLoad until onAdShow or onAdError. While it is true, preloadInterstitialFullAd
     * returns at once, so only one loaded ad is held.
     */
    private var mIsAdCached = false

    /**
     * Set in onAdShow and cleared in onAdClose. onAdError uses it to decide whether the error
     * reaches the proxy.
     */
    private var mIsAdShowing = false

    private var mPreAdIdIsBlank = false

    private var mRetryCount = 0

    /**
     * Created when the object first initializes, on Looper.myLooper() of that thread. The !!
     * throws if the object is first touched on a thread that has no looper.
     */
    @SuppressLint("HandlerLeak")
    private var mHandler = MyHandler(this)

    /**
     * Start of the current request. The Loading branch compares it with PRELOAD_TIME_OUT.
     */
    private var mStartPreloadTime = 0L

    /**
     * 15 s in milliseconds. An ad still Loading after this long is destroyed and requested again.
     */
    private const val PRELOAD_TIME_OUT = 15 * 1000

    // 是否标记需要展示插屏广告
    private var mNeedShowWhenAdIsLoading = false

    /**
     * Runs only through MyHandler. If ON_DESTROY has already cleared mActivity, nothing is posted
     * and preloading stops until cacheInterstitialFullAd is called again.
     */
    private fun preloadGroMore() {
        mActivity?.runOnUiThread {
            preloadInterstitialFullAd(mActivity, false, null)
        }
    }

    /**
     * Posting to the main looper makes the observer registration and the first request run on the
     * main thread, whichever thread calls this.
     */
    fun cacheInterstitialFullAd(activity: AppCompatActivity) {
        mActivity = activity
        Handler(Looper.getMainLooper()).post {
            mActivity?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Removes the observer before clearing the field, so a destroyed activity
                        // is neither kept nor notified again.
                        mActivity?.lifecycle?.removeObserver(this)
                        mActivity = null
                    }
                }
            })
            preloadInterstitialFullAd(activity, false, null)
        }
    }

    // 开始进行预加载
    private fun preloadInterstitialFullAd(
        activity: Activity?,
        needShow: Boolean,
        listener: IAdInterstitialFullScreenListener?,
    ) {
        // 已经存在预加载好的广告，不需要重复请求广告
        if (mIsAdCached) {
            // If an ad is already loaded, this needShow and listener are ignored, so callers that
            // want a show must clear mIsAdCached first, as the expiry branch does.
            return
        }
        if (interstitialFullAdListenerProxy == null) {
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }
        // A null listener keeps the one already set on the proxy.
        listener?.let {
            interstitialFullAdListenerProxy?.setListener(it)
        }
        interstitialFullAdListenerProxy?.activity = activity
        // A null activity is reported as ContextError and no request is made.
        if (activity == null) {
            interstitialFullAdListenerProxy?.onAdError(
                AdCustomError.ContextError.code,
                AdCustomError.ContextError.errorMsg
            )
            return
        }
        // The callbacks capture this call's needShow and activity, so each request remembers
        // whether it came from a show path.
        val adInterstitialFullAdListener: IAdInterstitialFullScreenListener = object : IAdInterstitialFullScreenListener {
            override fun onAdCached() {
            }

            override fun onAdLoad() {
                interstitialFullAdListenerProxy?.onAdLoad()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                interstitialFullAdListenerProxy?.onAdCached()
                // 记录加载广告成功的时间
                mAdLoadTime = System.currentTimeMillis()
                // Shows at once if this request came from a show call, or if a show arrived while
                // loading. For example, showInterstitialFullAd with no ad requests with
                // needShow=true, so the ad appears as soon as it loads.
                if ((needShow || mNeedShowWhenAdIsLoading)) {
                    mNextPreloadAd?.show(activity)
                    mNeedShowWhenAdIsLoading = false
                }
                mIsAdCached = true
                // 成功的话，重置retryCount
                mRetryCount = 0
            }

            override fun onAdClicked() {
                interstitialFullAdListenerProxy?.onAdClicked()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdClose() {
                interstitialFullAdListenerProxy?.onAdClose()
                // Only ads requested from a show path destroy the current holder on close. A
                // background preload leaves it in place.
                if (needShow) {
                    mCurrPreloadAd?.destroy()
                    mCurrPreloadAd = null
                }
                mIsAdShowing = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mHandler.removeMessages(MESSAGE_ID_BACK_UP)
                // Queues a fresh preload 200 ms after close, replacing the 5 s one set in
                // onAdShow, so the next ad is ready sooner.
                mHandler.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 200)
            }

            override fun onAdComplete() {
                interstitialFullAdListenerProxy?.onAdComplete()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            // Drops the failed ad and clears the cached flag, so a later preload can request
            // again. If no ad is on screen, the caller receives the error; otherwise the error is
            // not forwarded to the proxy.
            override fun onAdError(code: Int, errorMsg: String?) {
                mNextPreloadAd?.destroy()
                mNextPreloadAd = null
                mIsAdCached = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + "," + errorMsg +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (!mIsAdShowing) {
                    interstitialFullAdListenerProxy?.onAdError(code, errorMsg)
                } else {
                    // 只要插屏广告位，有一个酷应失败，就不进行广告轮转重新请求了
                    if (mRetryCount >= 0) {
                        return
                    }
                    mRetryCount++
                    mHandler.removeMessages(MESSAGE_ID_BACK_UP)
                    mHandler.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 1000)
                }
            }

            override fun onAdShow() {
                interstitialFullAdListenerProxy?.onAdShow()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The ad on screen becomes current, and clearing mIsAdCached lets the next preload
                // run while it is showing.
                mCurrPreloadAd = mNextPreloadAd
                mIsAdShowing = true
                mIsAdCached = false
                mHandler.removeMessages(MESSAGE_ID_BACK_UP)
                mHandler.sendEmptyMessageDelayed(MESSAGE_ID_BACK_UP, 5 * 1000)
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
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + "," + any + ")"
            }

            override fun onAdVideoError(errCode: Int, errMsg: String) {
                interstitialFullAdListenerProxy?.onAdVideoError(errCode, errMsg)
            }

            override fun onRewardVerify(result: Boolean) {
                interstitialFullAdListenerProxy?.onRewardVerify(result)
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result + ")"
            }

            override fun onSkippedVideo() {
                interstitialFullAdListenerProxy?.onSkippedVideo()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

        }
        mStartPreloadTime = System.currentTimeMillis()
        // Requests the AD_POS_SPLASH_TWO position; the holder comes back at once and reports its
        // state through the callbacks above.
        mNextPreloadAd = AdManager.loadAndShowInterstitialFullAdV2(activity, IAdConst.AD_POS_SPLASH_TWO, adInterstitialFullAdListener)
    }

    // 开始进行显示广告
    private fun showPreLoadInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?
    ) {
        // 如果预加载好的广告已经展示的时间超过他的过期时间，则需要手动执行销毁
        // 如果加载广告成功是是10:00:00，当10:45:00时，执行关闭当前的广告，再请求广告
        // 判断逻辑：如果广告加载成功过且当前时间已经超过 45分钟，先销毁广告，再次请求预加载
        val overspedMin = TimeRender.isOverspedMin(mAdLoadTime, 45)
        TimeRender.isOverspedMin(mStartPreloadTime, 1)
        // The mAdLoadTime > 0 check keeps a never-loaded ad from counting as expired. On expiry, a
        // new request with needShow=true shows its ad as soon as it loads.
        if (mAdLoadTime > 0 && overspedMin) {
            interstitialFullAdListenerProxy?.onAdError(
                AdCustomError.PreloadShowTimesError.code,
                AdCustomError.PreloadShowTimesError.errorMsg
            )
            mIsAdCached = false
            // 广告存在，需要提前销毁
            mCurrPreloadAd?.destroy()
            preloadInterstitialFullAd(activity, true, listener)
            return
        }
        // 如果GroMore广告缓存就绪，直接展示
        if (AdManager.isGroMoreInterstitialFullAdReadyV2()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity?.let { AdManager.showGroMoreInterstitialFullAdV2(it) }
            return
        }
        mCurrPreloadAd?.let {
            when (it.loadState) {
                PreloadAdState.Success -> {
                    // A Success ad is not shown into a missing or finishing activity; the call
                    // just returns and the ad stays cached.
                    if (activity == null || activity.isFinishing) {
                        return
                    }
                    it.show(activity)
                }

                PreloadAdState.Loading -> {
                    // 预加载超过了15秒，销毁并重新请求广告
                    if (System.currentTimeMillis() - mStartPreloadTime >= PRELOAD_TIME_OUT) {
                        interstitialFullAdListenerProxy?.onAdError(
                            AdCustomError.PreloadTimesError.code,
                            AdCustomError.PreloadTimesError.errorMsg
                        )
                        // 如果超时，则销毁
                        mCurrPreloadAd?.destroy()
                        preloadInterstitialFullAd(activity, true, listener)
                    } else {
                        mNeedShowWhenAdIsLoading = true
                    }
                }

                else -> {
                    // Any state other than Success or Loading is reported as a status error, then
                    // destroyed and requested again with needShow=true.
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
     * Public entry point for showing an ad. It always rebinds the proxy to this activity and
     * listener before deciding.
     */
    fun showInterstitialFullAd(
        activity: Activity?,
        listener: IAdInterstitialFullScreenListener?,
    ) {
        if (interstitialFullAdListenerProxy == null) {
            interstitialFullAdListenerProxy = InterstitialFullAdListenerProxy(activity, null)
        }
        interstitialFullAdListenerProxy?.setActivity(activity)
        interstitialFullAdListenerProxy?.setListener(listener)
        // 如果存在预加载的广告，展示预加载的广告
        mCurrPreloadAd = mNextPreloadAd
        if (mCurrPreloadAd != null) {
            showPreLoadInterstitialFullAd(activity, listener)
        } else {
            // 如果GroMore广告缓存就绪，直接展示
            if (AdManager.isGroMoreInterstitialFullAdReadyV2()) {
                activity?.let {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AdManager.showGroMoreInterstitialFullAdV2(it)
                }
            } else {
                // No ad is available, so the caller gets an error at once. The request that
                // follows still shows its ad if it loads later.
                interstitialFullAdListenerProxy?.onAdError(
                    AdCustomError.PreloadAdStatusError.code,
                    AdCustomError.PreloadAdStatusError.errorMsg
                )
                preloadInterstitialFullAd(activity, true, listener)
            }
        }
        mPreAdIdIsBlank = false
    }

    /**
     * 延时重新预加载广告
     */
    class MyHandler(context: InterstitialFullAdCacheV2) :
        Handler(Looper.myLooper()!!) {
        private var reference: WeakReference<InterstitialFullAdCacheV2> = WeakReference(context)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Other message codes are passed to the base handler and trigger nothing here.
            if (msg.what == MESSAGE_ID_BACK_UP) {
                val interstitialDialogFragmentReference = reference.get()
                if (interstitialDialogFragmentReference != null) {
                    preloadGroMore()
                }

            }
        }
    }
}
