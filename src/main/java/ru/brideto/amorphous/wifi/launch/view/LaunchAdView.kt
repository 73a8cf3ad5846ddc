/*
 * Shows a launch-screen ad under a timed progress bar, then ends the screen by running the
 * caller's block once. startAd enables ads and calls loadAd. On the first call, loadAd starts the
 * progress animation, then asks MAdHolder to load into the binding's ad container. The load
 * listener and the animation's end listener both write adState and may call dismiss. dismiss
 * cancels and hides the progress, runs block at most once and destroys the holder, so block should
 * be set before startAd.
 */
package ru.brideto.amorphous.wifi.launch.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import ad.log.core.LaunchPreloader
import ad.log.core.StringDecoder
import ru.brideto.amorphous.wifi.databinding.ViewLaunchAdBinding
import ru.brideto.amorphous.wifi.launch.LaunchActivity
import ru.brideto.amorphous.wifi.launch.LaunchActivity.Companion.isFromOutPage2
import garranor.osrket.scription.UmStaticsUtils

class LaunchAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        init { StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    }

    /**
     * Set the first time dismiss runs block, so later dismiss calls from other callbacks never run
     * it again.
     */
    private var blockInvoked: Boolean = false
    /**
     * Only startAd sets this, just before loadAd, so it is already true in every callback of a
     * load started there.
     */
    private var adEnabled: Boolean = false
    /**
     * Set by the owner; dismiss clears it after its single run, and a null block still marks
     * blockInvoked.
     */
    var block: (() -> Unit)? = null
    private var adHolder: MAdHolder? = null
    private var progressAnimator: ObjectAnimator? = null
    private var binding: ViewLaunchAdBinding? = null

    /**
     * Both durations are 10_000 ms, so the choice in startProgressAnimation gives a 10-second bar
     * either way.
     */
    private val defaultDuration = 10_000L
    private val launchDuration = 10_000L

    // -1 idle, 0 loading, 1 loaded, 2 shown, 3 failed or not loaded in time, 4 show failed, 6 closed
    @Volatile
    private var  adState = -1

    private fun loadAd() {
        // Only the first call moves adState out of idle and starts the progress, so a second
        // startAd reloads without restarting the bar.
        if (adState == -1) {
            adState = 0
            startProgressAnimation()
        }
        adHolder = MAdHolder()
        val mAdHolderParams = AdHolderParams()
        mAdHolderParams.setBannerContainer(binding?.adContainer)
        mAdHolderParams.setAdType(6)

        // context as? Activity passes null when the view's context is not an Activity.
        adHolder?.load(context as? Activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), mAdHolderParams, object : SimpleAdListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                UmStaticsUtils.trackLaunchEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                adState = 1
                // Showing right after load means the next event is usually onAdShowed or
                // onAdShowFailed.
                if (adEnabled && binding?.adContainer != null) {
                    adHolder?.show(context as? Activity)
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                UmStaticsUtils.trackLaunchEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                adState = 3
                // A failed load ends the screen at once instead of waiting for the bar to finish.
                if (adEnabled) {
                    dismiss()
                }

            }

            override fun onAdShowFailed(error: ErrorInfo?) {
                super.onAdShowFailed(error)
                adState = 4
                UmStaticsUtils.trackLaunchEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // a failure after the progress has ended has nothing else to end the screen
                if (adEnabled && progressAnimator?.isStarted != true) {
                    dismiss()
                }
            }

            override fun onAdShowed() {
                super.onAdShowed()
                UmStaticsUtils.trackLaunchEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                adState = 2
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Closing after the ad was shown is the usual way the screen ends while the bar
                // has already stopped.
                adState = 6
                dismiss()
            }

            override fun onSkippedVideo() {
                super.onSkippedVideo()
            }
        })
        UmStaticsUtils.trackLaunchEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun initView() {
        // A clickable root consumes touches, so taps do not reach views behind the ad screen.
        isClickable = true
        binding = ViewLaunchAdBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun startAd() {
        adEnabled = true
        loadAd()  // 开始加载广告
    }

    private fun startProgressAnimation() {
        val progressBar = binding?.progressBar ?: return
        // A context that is not an Activity fails this cast.
        val duration = if ((context as Activity).intent.isFromOutPage2()) launchDuration else defaultDuration
        // 动画
        progressAnimator = ObjectAnimator.ofInt(progressBar, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, 100).apply {
            setDuration(duration)
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(mObjectAnimator: Animator) {
                    super.onAnimationEnd(mObjectAnimator)
                    // Example: at 10 s with adState 0, nothing has loaded, so it becomes 3 and the
                    // screen ends; with 1 or 2, the screen waits for onAdClosed or onAdShowFailed.
                    if (adState != 1 && adState != 2) {
                        UmStaticsUtils.trackLaunchEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        adState = 3
                        if (adEnabled) {
                            dismiss()
                        }

                    }
                }
            })
        }
        // Runs once, together with the first start of the progress.
        LaunchPreloader.preload()
        progressAnimator?.start()
    }

    private fun dismiss() {
        // Returning here leaves block unrun and the holder not destroyed.
        if (context is Activity && (context as Activity).isFinishing) return
        resetProgress()
        if (!blockInvoked) {
            blockInvoked = true
            block?.let { it() }
            block = null
        }
        // Runs on every dismiss that passes the finishing check, even after block has already run.
        adHolder?.destroy()
    }

    private fun resetProgress() {
        progressAnimator?.let {
            // Cancelling also triggers the end listener set in startProgressAnimation, which reads
            // adState again before progressAnimator is nulled.
            it.cancel()
            progressAnimator = null
            binding?.progressBar?.visibility = View.GONE
            binding?.tvTips?.visibility = View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is created only here, so a view not inflated from XML keeps a null binding, and
        // startProgressAnimation then returns early.
        initView()
    }

}
