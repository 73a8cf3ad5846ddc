/*
 * Loads and shows a full-screen video ad through an MAdHolder, passing its callbacks on to a
 * caller-supplied listener and tracking load, failure and show state in flags. loadAd saves the
 * listener, may set a tag, starts a ten-second timeout on the main thread and begins loading.
 * showAd marks a show as requested, so the ad shows either at once or when loading completes.
 * attachToActivity follows an activity's lifecycle and opens a loading dialog, which the show,
 * show-failure and timeout paths dismiss.
 */
package com.obvadex.common.ads

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import java.util.Random
import ad.log.core.AdEventReporter
import ad.log.core.AdLoaderBase
import ad.log.core.StringDecoder

class FullVideoAdManager : AdLoaderBase() {
    private var adHolder: MAdHolder? = null
    private var adLoaded = false
    private var adFailed = false
    private var adShowFailed = false
    private var adListener: SimpleAdListener? = null
    private var loadingDialog: RewardLoadingDialog? = null
    private var timer: CountDownTimer? = null
    private var retryCount = 0
    /**
     * Set by showAd and read in onAdLoaded, so a show requested before loading finishes runs once
     * the load completes.
     */
    private var showRequested = false
    /**
     * Set only in onAdShowed; the timeout reads it to decide whether to report a show failure.
     */
    private var adShowed = false
    private var activity: AppCompatActivity? = null
    private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * When false, the show and video-finish reports are skipped, but onAdClosed still reports the
     * close.
     */
    private var autoShow= true
    private var adTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    fun setAutoShow(autoShow: Boolean){
        this.autoShow = autoShow
    }

    override fun loadAd(adId: String, activity: Activity, adListener: SimpleAdListener?, ad_container: ViewGroup?) {
        this.adListener = adListener
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == adId
            || StringDecoder.decode(byteArrayOf(), byteArrayOf()) == adId
            || StringDecoder.decode(byteArrayOf(), byteArrayOf()) == adId) {
            // nextInt(900) returns 0 to 899, so adding 100 gives 100 to 999, always three digits;
            // for example, 0 gives 100.
            adTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (Random().nextInt(900) + 100).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // The timer is created inside a post, so timer may still be null right after loadAd
        // returns.
        Handler(Looper.getMainLooper()).post {
            startTimeoutTimer()
        }
        val params = AdHolderParams()
        params.adType = 6
        params.isFull = true

        adHolder = MAdHolder()
        // This listener captures the activity passed to loadAd, so a deferred show uses that
        // activity rather than the one given to showAd.
        adHolder?.load(activity, adId, params, object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adLoaded = true
                adListener?.onAdLoaded()
                if (showRequested) {
                    adHolder?.show(activity)
                }
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                if (autoShow){
                    AdEventReporter.RewardSwitch.reportClose()
                }

            }
            override fun onAdShowed() {
                super.onAdShowed()
                if (autoShow){
                    AdEventReporter.RewardSwitch.reportShow(getAdTag())
                }
                adListener?.onAdShowed()
                adShowed = true
                // Cancelling the timer here stops onFinish from reporting a failure after a
                // successful show.
                loadingDialog?.onDialogMiss()
                timer?.cancel()
                timer = null
            }

            override fun onAdShowFailed(error: ErrorInfo?) {
                super.onAdShowFailed(error)
                adShowFailed = true
                loadingDialog?.onDialogMiss()
                adListener?.onAdShowFailed(ErrorInfo(error!!.code, error.message))
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                adFailed = true
                adListener?.onAdFailed(msg)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Unlike onVideoFinish, this reports the close whatever autoShow is set to.
                AdEventReporter.RewardSwitch.reportClose()
                adListener?.onAdClosed()
            }
        })
    }

    fun getAdTag():String { return adTag}
    override fun showAd(activity: Activity?) {
        // Without a holder, loadAd has not run yet, so the call returns and showRequested stays
        // false.
        adHolder ?: return
        showRequested = true
        if (adLoaded) {
            activity?.let { adHolder?.show(it) }
        } else if (adFailed) {
            // Once loading has failed, the listener gets a failure and no show is attempted.
            adListener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            activity?.let { adHolder?.show(it) }
        }
    }


    // Reports a show failure if the ad has not been shown before the timer runs out.
    private fun startTimeoutTimer() {
        // Runs 10000 ms with a 1000 ms tick interval; onTick does nothing, so only onFinish acts.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The dialog is dismissed on timeout whether or not the ad has shown.
                loadingDialog?.onDialogMiss()
                if (!adShowed) {
                    adListener?.onAdShowFailed(ErrorInfo(101010, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    timer = null
                    return
                }
                if (retryCount >= 0) return
                retryCount++
            }
        }.start()
    }


    fun attachToActivity(activity: AppCompatActivity?) {
        this.activity = activity
        this.activity?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removing the observer and clearing the reference keeps the manager from
                    // holding a destroyed activity.
                    this@FullVideoAdManager.activity?.lifecycle?.removeObserver(this)
                    this@FullVideoAdManager.activity = null
                }
            }
        })
        // With a null activity, the method returns before any loading dialog is created.
        val supportFragmentManager = this.activity?.supportFragmentManager ?: return

        loadingDialog = RewardLoadingDialog()

        loadingDialog?.showAllowingStateLoss(supportFragmentManager, "")

    }
    /**
     * Releases the holder and stops any pending timeout, but leaves the state flags and the
     * loading dialog as they are.
     */
    override fun destroyAd() {
        adHolder?.destroy()
        timer?.cancel()
        timer = null
    }
}
