/*
 * Loads a rewarded ad through an MAdHolder and shows it either at once or after loading ends.
 * loadAd stores the caller's listener, starts a ten-second timeout on the main thread and begins
 * loading with ad type 6 and an inner AdHolderListener. That listener sets flags on the loader and
 * forwards each event to the caller's listener. showAd reads those flags to choose between showing
 * and reporting failure. releaseAd destroys the holder and stops the timer.
 */
package ad.log.core

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.obvadex.common.ads.RewardLoadingDialog

import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams

class RewardAdLoader : AdLoaderBase() {
    private val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var adListener: SimpleAdListener? = null

    private var adHolder: MAdHolder? = null
    private var showWhenLoaded = false
    private var loadFailed = false
    private var finished = false
    private var loadingDialog: RewardLoadingDialog? = null
    private var timeoutTimer: CountDownTimer? = null
    private var retryCount = 0
    private var showRequested = false
    private var adShown = false
    private var activity: AppCompatActivity? = null

    override fun loadAd(
        adCode: String,
        activity: Activity,
        adListener: SimpleAdListener?,
        adContainer: ViewGroup?
    ) {
        adCode + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.adListener = adListener
        // Posting to the main looper means the CountDownTimer is created on the main thread, so
        // its callbacks run there even when loadAd is called from a thread without a Looper.
        Handler(Looper.getMainLooper()).post { startTimeoutTimer(this) }
        val mAdHolderParams = AdHolderParams()
        mAdHolderParams.setAdType(6)
        // Each call replaces adHolder, and showAd and the listener callbacks then act on the
        // newest holder.
        adHolder = MAdHolder()
        adHolder?.load(
            activity,
            adCode,
            mAdHolderParams,
            AdHolderListener(adListener, this, activity, adCode)
        )
    }

    /**
     * Cancelling the timer here stops onFinish from reporting a show failure for an ad that has
     * been released; the loader's flags are left as they are.
     */
    override fun releaseAd() {
        adHolder?.destroy()
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    // Reports a failed show if the ad has not appeared within ten seconds.
    private fun startTimeoutTimer(rewardAdLoader: RewardAdLoader) {
        // Runs for 10000 ms and ticks every 1000 ms, so onTick fires about ten times before
        // onFinish.
        timeoutTimer = object : CountDownTimer(10 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + millisUntilFinished
            }

            override fun onFinish() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                loadingDialog?.onDialogMiss()
                // adShown is set only in onAdShowed, which also cancels this timer, so reaching
                // this branch means no show was reported within the ten seconds.
                if (!adShown) {
                    adListener?.onAdShowFailed(ErrorInfo(101010, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    timeoutTimer = null
                    return
                }
                if (retryCount < 0) {
                    retryCount++
                }
            }
        }.start()
    }

    fun getActivity(): AppCompatActivity? = activity

    fun setActivity(activity: AppCompatActivity?) {
        this.activity = activity
    }

    fun validateActivity(activity: Activity) {
        adHolder?.let {
        }
    }

    /**
     * Takes the loader as a parameter but reads adHolder, loadingDialog and timeoutTimer through
     * the outer instance; when loadAd creates it, both refer to the same loader.
     */
    inner class AdHolderListener(
        private val listener: SimpleAdListener?,
        private val loader: RewardAdLoader,
        private val activity: Activity,
        private val adCode: String
    ) : SimpleAdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            loader.showWhenLoaded = true
            // Covers a showAd call made before loading ended: showRequested is already true, so
            // the ad is shown here.
            if (loader.showRequested) {
                adHolder?.show(activity)
            }
            listener?.onAdLoaded()
        }

        override fun onAdFailed(msg: String?) {
            super.onAdFailed(msg)
            // Lets a later showAd report onAdFailed instead of trying to show.
            loader.loadFailed = true
            loader.tag
            adCode + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            listener?.onAdFailed(msg)
        }

        override fun onRewardVideoCached() {
            super.onRewardVideoCached()
        }

        override fun onAdShowed() {
            super.onAdShowed()
            loader.tag
            adCode + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (listener != null) {
                listener.onAdShowed()
            }
            loader.adShown = true
            loadingDialog?.onDialogMiss()
            // Stops the timeout so it cannot report a show failure after the ad has appeared.
            timeoutTimer?.cancel()
            loader.timeoutTimer = null
        }

        override fun onAdShowFailed(errorInfo: ErrorInfo?) {
            super.onAdShowFailed(errorInfo)
            loader.finished = true
            loader.tag
            "$adCode${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${errorInfo?.message}"
            loadingDialog?.onDialogMiss()
            loader.tag
            adCode + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            listener?.onAdShowFailed(errorInfo)
        }

        override fun onAdClosed() {
            super.onAdClosed()
            listener?.onAdClosed()
        }
    }

    /**
     * Returns silently if loadAd never ran. Example: called mid-load, with both flags false, the
     * else branch tries show now, and onAdLoaded tries it again because showRequested is already
     * true.
     */
    override fun showAd(activity: Activity?) {
        if (adHolder == null) {
            return
        }
        showRequested = true
        if (showWhenLoaded) {
            // A null activity means nothing is shown and no callback fires.
            activity?.let { adHolder?.show(it) }
        } else if (loadFailed) {
            adListener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            activity?.let { adHolder?.show(it) }
        }
    }
}
