package io.current.organism.preload

import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.preload.interstitialfull.IAdInterstitialFullScreenListener
import io.current.organism.preload.rewardvideo.IAdRewardVideoListener

/** Code passed on when a load fails: the holders give only a message. */
private const val LOAD_FAILED = -1

/** Hands a reward video holder's callbacks to a reward video listener. */
class LoadGroMoreRewardedAdCallback(private val listener: IAdRewardVideoListener?) : SimpleAdListener() {
    override fun onAdLoaded() {
        listener?.onAdLoad()
    }

    override fun onRewardVideoCached() {
        listener?.onVideoCached()
    }

    override fun onAdFailed(message: String?) {
        listener?.onAdError(LOAD_FAILED, message)
    }

    override fun onAdShowed() {
        listener?.onAdShow()
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        listener?.onAdError(errorInfo?.code ?: LOAD_FAILED, errorInfo?.message)
    }

    override fun onAdClicked() {
        listener?.onAdVideoClick()
    }

    override fun onAdClosed() {
        listener?.onAdClose()
    }

    override fun onSkippedVideo() {
        listener?.onAdSkipped()
    }

    override fun onVideoFinish() {
        listener?.onVideoComplete()
    }

    override fun onRewardFinish() {
        listener?.onRewardVerify(true)
    }
}

/** Hands an interstitial-full holder's callbacks to an interstitial-full listener. */
open class LoadAndShowInterstitialFullAdCallback(private val listener: IAdInterstitialFullScreenListener?) :
    SimpleAdListener() {
    override fun onAdLoaded() {
        listener?.onAdLoad()
    }

    override fun onRewardVideoCached() {
        listener?.onAdCached()
    }

    override fun onAdFailed(message: String?) {
        listener?.onAdError(LOAD_FAILED, message)
    }

    override fun onAdShowed() {
        listener?.onAdShow()
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        listener?.onAdShowFail(errorInfo?.code ?: LOAD_FAILED, errorInfo?.message ?: "")
    }

    override fun onAdClicked() {
        listener?.onAdClicked()
    }

    override fun onAdClosed() {
        listener?.onAdClose()
    }

    override fun onSkippedVideo() {
        listener?.onSkippedVideo()
    }

    override fun onVideoFinish() {
        listener?.onAdComplete()
    }

    override fun onRewardFinish() {
        listener?.onRewardVerify(true)
    }
}

/** The same, for the second interstitial-full slot. */
class LoadAndShowInterstitialFullAdV2Callback(listener: IAdInterstitialFullScreenListener?) :
    LoadAndShowInterstitialFullAdCallback(listener)

/** The same, for the third interstitial-full slot. */
class LoadAndShowInterstitialFullAdV3Callback(listener: IAdInterstitialFullScreenListener?) :
    LoadAndShowInterstitialFullAdCallback(listener)
