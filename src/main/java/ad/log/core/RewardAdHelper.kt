/*
 * Keeps one rewarded video ad loaded and shows it through AdManager, passing ad callbacks on to a
 * shared RewardAdVideoListenerProxy that holds the caller's listener. loadRewardAd registers a
 * callback object that drives the loading and adShowing flags. Once a video is cached, loading
 * blocks new requests until the ad is shown or fails. After a show, close or error, the callback
 * posts message 100004 to RewardHandler. RewardHandler then calls retryLoadAd to preload the next
 * ad on the UI thread of the activity field. All state lives in this single object, so only one ad
 * flow is tracked at a time.
 */
package ad.log.core

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.obvadex.common.ads.RewardLoadingDialog
import io.current.organism.model.MAdHolder
import io.current.organism.preload.AdCustomError
import io.current.organism.preload.AdManager
import io.current.organism.preload.proxy.RewardAdVideoListenerProxy
import io.current.organism.preload.rewardvideo.IAdRewardVideoListener
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object RewardAdHelper {

    init {
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Created on the first load and reused after that, so a listener set once stays in place for
     * reloads that pass null.
     */
    private var listenerProxy: RewardAdVideoListenerProxy? = null

    /**
     * Read only by retryLoadAd and never set by loadRewardAd, so automatic reloads happen only
     * while this is non-null.
     */
    @JvmStatic
    var activity: AppCompatActivity? = null

    /**
     * Holder returned by the latest load request; it is replaced on each load and destroyed on
     * error.
     */
    private var loadedAdHolder: MAdHolder? = null

    private var pendingRewardShow = false

    private var loadingDialog: RewardLoadingDialog? = null

    private var timeoutTimer: CountDownTimer? = null

    /**
     * True from onAdShow until onAdClose.
     */
    private var adShowing = false

    /**
     * Set once a video is cached and cleared on show or error; while it is set, loadRewardAd
     * returns at once.
     */
    private var loading = false

    /**
     * Keeps the displayed ad apart, so the preload after a show can overwrite loadedAdHolder
     * without losing the ad on screen.
     */
    private var shownAdHolder: MAdHolder? = null

    private var retryCount = 0

    /**
     * Built on first access to the object, using that thread's Looper. myLooper() is asserted
     * non-null, so first access must come from a thread that has a Looper.
     */
    private val handler: RewardHandler? = RewardHandler(this)

    private var initialized = true

    private var discardFlag = false

    private var loadTime = 0L

    class RewardHandler(owner: RewardAdHelper) :
        Handler(Looper.myLooper()!!) {
        private var outerRef: WeakReference<RewardAdHelper> = WeakReference(owner)

        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only the reload message 100004 is handled. Each sender removes pending copies first,
            // so at most one reload is queued.
            if (msg.what == 100004) {
                if (outerRef.get() != null) {
                    retryLoadAd()
                }
            }
        }
    }

    fun getListenerProxy(): RewardAdVideoListenerProxy? = listenerProxy

    fun loadRewardAd(
        activity: Activity?,
        isShow: Boolean,
        listener: IAdRewardVideoListener?
    ) {
        // A cached ad that has not been shown yet blocks further requests.
        if (loading) {
            return
        }
        // 初始化监听代理类
        if (listenerProxy == null) {
            listenerProxy = RewardAdVideoListenerProxy(activity, null)
        }
        // A null listener, as passed by retryLoadAd, keeps the one set earlier.
        if (listener != null) {
            listenerProxy?.setListener(listener)
        }
        listenerProxy?.setActivity(activity)
        // Without an activity, the error goes straight to the proxy and no load starts; loading is
        // left unchanged.
        if (activity == null) {
            listenerProxy?.onAdError(
                AdCustomError.ContextError.code,
                AdCustomError.ContextError.errorMsg
            )
            return
        }

        // Captures isShow from this call, so every later callback of this load sees the same
        // value.
        val adVideoListener = object : IAdRewardVideoListener {
            override fun onAdVideoClick() {
                getListenerProxy()?.onAdVideoClick()
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdStartLoad() {
                getListenerProxy()?.onAdStartLoad()
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdSkipped() {
                getListenerProxy()?.onAdSkipped()
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdLoad() {
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onRewardVerify(rewardVerify: Boolean) {
                getListenerProxy()?.onRewardVerify(rewardVerify)
                val verifyInfo = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardVerify + ")"
            }

            override fun onAdStatus(status: Int, any: Any?) {
                getListenerProxy()?.onAdStatus(status, any)
                val statusInfo = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + status + "," + any + ")"
            }

            override fun onVideoCached() {
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                getListenerProxy()?.onVideoCached()
                getListenerProxy()?.onAdLoad()
                loadTime = System.currentTimeMillis()
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                val cacheInfo = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + isShow +
                        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingRewardShow
                // The ad plays on whichever activity is on top when caching finishes, which may
                // not be the activity passed to loadRewardAd.
                if (isShow || pendingRewardShow) {
                    ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val holderInfo = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadedAdHolder
                    val topActivity = ActivityUtils.getTopActivity()
                    AdManager.showGroMoreRewardedAd(
                        topActivity
                    )
                    //重置状态
                    pendingRewardShow = false
                }
                loading = true
                retryCount = 0
            }

            override fun onAdClose() {
                getListenerProxy()?.onAdClose()
                // Only a flow started with isShow destroys the shown holder here.
                if (isShow) {
                    shownAdHolder?.destroy()
                    shownAdHolder = null
                }
                adShowing = false
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Reloading 200 ms after close gets a fresh ad ready for the next request.
                handler?.removeMessages(100004)
                //重新加载广告
                handler?.sendEmptyMessageDelayed(
                    100004,
                    200L
                )
            }

            override fun onVideoComplete() {
                if (initialized) {
                    AdEventReporter.onRewardComplete()
                }
                getListenerProxy()?.onVideoComplete()
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdError(code: Int, errorMsg: String?) {
                loadedAdHolder?.destroy()
                loadedAdHolder = null
                loading = false
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                val errorInfo = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + "," + errorMsg +
                        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Code -10032 leaves the loading dialog open; every other code dismisses it.
                if (code != -10032) {
                    loadingDialog?.onDialogMiss()
                }
                // While an ad is on screen, the error is not passed on to the caller.
                if (adShowing) {
                    if (retryCount >= 0) {
                        return
                    }
                    retryCount = retryCount + 1
                    handler?.removeMessages(100004)
                    //重新加载广告
                    handler?.sendEmptyMessageDelayed(
                        100004,
                        1000L
                    )
                } else {
                    getListenerProxy()?.onAdError(code, errorMsg)
                }
            }

            override fun onAdShow() {
                discardFlag = true
                loadingDialog?.onDialogMiss()
                timeoutTimer?.cancel()
                timeoutTimer = null
                if (initialized) {
                    AdEventReporter.setTag(
                        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    AdEventReporter.onRewardShow()
                }
                getListenerProxy()?.onAdShow()
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                //缓存显示广告的引用
                shownAdHolder = loadedAdHolder
                //重置状态
                adShowing = true
                // Clearing loading lets the reload posted 5 s later start a new request. That
                // request replaces loadedAdHolder, while shownAdHolder keeps the ad on screen.
                loading = false
                handler?.removeMessages(100004)
                //重新加载广告
                handler?.sendEmptyMessageDelayed(100004, 5000L)
            }
        }
        val startLoadTime = System.currentTimeMillis()
        // The callbacks later destroy this holder or move it to shownAdHolder.
        loadedAdHolder = AdManager.loadGroMoreRewardedAd(
            activity, adVideoListener
        )
    }

    private fun retryLoadAd() {
        // Uses the activity field, not the activity last passed to loadRewardAd, and drops the
        // reload if it is null. Passing isShow false caches the next ad without showing it.
        val topActivity = activity
        if (topActivity != null) {
            topActivity.runOnUiThread { loadRewardAd(activity, false, null) }
        }
    }
}
