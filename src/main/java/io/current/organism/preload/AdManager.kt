/*
 * Keeps one MAdHolder per ad slot, a rewarded slot and three independent interstitial full-screen
 * slots, and offers load, readiness and show calls for each. Every load replaces that slot's
 * holder with a new one before loading, so later show or readiness calls act on the latest
 * request. Before any load, readiness returns false and show does nothing. Interstitial loads
 * first ask InterstitialFullAdCheck whether the ad is enabled. If it is not, they pass the code
 * and message to the listener and return null without touching the slot. The three interstitial
 * variants differ only in the field and callback class they use.
 */
package io.current.organism.preload

import android.app.Activity

import io.current.organism.consts.IAdConst
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.preload.interstitialfull.IAdInterstitialFullScreenListener
import io.current.organism.preload.interstitialfull.InterstitialFullAdCheck
import io.current.organism.preload.rewardvideo.IAdRewardVideoListener

import ad.log.core.StringDecoder

object AdManager {

    /**
     * Null until the first loadGroMoreRewardedAd, then replaced on every rewarded load.
     */
    private var rewardAdHolder: MAdHolder? = null
    /**
     * Each interstitial variant has its own holder, so loading one variant never drops another
     * variant's pending ad.
     */
    private var interstitialFullAdHolder: MAdHolder? = null
    private var interstitialFullAdHolderV2: MAdHolder? = null
    private var interstitialFullAdHolderV3: MAdHolder? = null

    const val AD_NO_SHOWTIME_OUT: Int = 45
    const val AD_REQUEST_TIME_OUT: Int = 1

    /**
     * 激励广告是否准备好
     */
    fun isGroMoreRewardAdReady() = rewardAdHolder?.isGroMoreRewardAdReady() ?: false

    /**
     * 插屏全屏视频广告是否准备好
     */
    fun isGroMoreInterstitialFullAdReady() = interstitialFullAdHolder?.isGroMoreRewardAdReady() ?: false

    /**
     * Uses the same isGroMoreRewardAdReady check on the V2 holder and gives false when no V2 load
     * has succeeded the enable check.
     */
    fun isGroMoreInterstitialFullAdReadyV2() = interstitialFullAdHolderV2?.isGroMoreRewardAdReady() ?: false

    fun isGroMoreInterstitialFullAdReadyV3() = interstitialFullAdHolderV3?.isGroMoreRewardAdReady() ?: false


    /**
     * GroMore激励广告播放
     */
    fun showGroMoreRewardedAd(activity: Activity) {
        // No readiness check is made here, and nothing happens if no rewarded load was ever
        // started.
        rewardAdHolder?.run {
            show(activity)
        }
    }

    /**
     * GroMore激励广告
     */
    fun loadGroMoreRewardedAd(
        activity: Activity,
        listener: IAdRewardVideoListener?
    ): MAdHolder? {
        // A fresh holder on each call drops this object's reference to any earlier rewarded
        // holder.
        rewardAdHolder = MAdHolder()

        rewardAdHolder?.let {
            it.load(
                activity,
                IAdConst.AD_POS_REWARD_IN,
                AdHolderParams().apply {
                    // Rewarded loads pass type 4, while all three interstitial loads pass type 6.
                    adType = 4
                },
                LoadGroMoreRewardedAdCallback(listener)
            )
        }
        // Returns the holder also kept in the field, so callers can show it directly or through
        // showGroMoreRewardedAd.
        return rewardAdHolder
    }

    fun loadAndShowInterstitialFullAd(
        activity: Activity,
        pos: String,
        listener: IAdInterstitialFullScreenListener?
    ): MAdHolder? {
        // The enable check runs before the field is replaced, so a disabled result leaves the
        // previous interstitialFullAdHolder in place.
        when (val enable = InterstitialFullAdCheck.isEnable()) {
            AdCustomError.OK -> {
                interstitialFullAdHolder = MAdHolder()
                interstitialFullAdHolder?.let {
                    it.load(
                        activity,
                        pos,
                        AdHolderParams().apply {
                            adType = 6
                        },
                        LoadAndShowInterstitialFullAdCallback(listener)
                    )
                }
            }

            else -> {
                val errorInfo =
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${enable.code},${enable.errorMsg})"
                // Only the listener learns the reason; with a null listener the caller sees just
                // the null return.
                listener?.onAdError(
                    enable.code,
                    enable.errorMsg
                )
                // The early return separates a refused request (null) from a started one (the new
                // holder).
                return null
            }
        }
        return interstitialFullAdHolder
    }

    fun loadAndShowInterstitialFullAdV2(
        activity: Activity,
        pos: String,
        listener: IAdInterstitialFullScreenListener?
    ): MAdHolder? {
        // Same flow as loadAndShowInterstitialFullAd, but the result is stored in the V2 slot and
        // reported through the V2 callback class.
        when (val enable = InterstitialFullAdCheck.isEnable()) {
            AdCustomError.OK -> {
                interstitialFullAdHolderV2 = MAdHolder()
                interstitialFullAdHolderV2?.let {
                    it.load(
                        activity,
                        pos,
                        AdHolderParams().apply {
                            adType = 6
                        },
                        LoadAndShowInterstitialFullAdV2Callback(listener)
                    )
                }
            }

            else -> {
                val errorInfo =
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${enable.code},${enable.errorMsg})"
                listener?.onAdError(
                    enable.code,
                    enable.errorMsg
                )
                return null
            }
        }
        return interstitialFullAdHolderV2
    }

    fun loadAndShowInterstitialFullAdV3(
        activity: Activity,
        pos: String,
        listener: IAdInterstitialFullScreenListener?
    ): MAdHolder? {
        // Same flow again, using the V3 slot and the V3 callback class, and independent of the
        // other two slots.
        when (val enable = InterstitialFullAdCheck.isEnable()) {
            AdCustomError.OK -> {
                interstitialFullAdHolderV3 = MAdHolder()
                interstitialFullAdHolderV3?.let {
                    it.load(
                        activity,
                        pos,
                        AdHolderParams().apply {
                            adType = 6
                        },
                        LoadAndShowInterstitialFullAdV3Callback(listener)
                    )
                }
            }

            else -> {
                val errorInfo =
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${enable.code},${enable.errorMsg})"
                listener?.onAdError(
                    enable.code,
                    enable.errorMsg
                )
                return null
            }
        }
        return interstitialFullAdHolderV3
    }

    /**
     * GroMore插图全屏视频广告播放
     */
    fun showGroMoreInterstitialFullAd(activity: Activity) {
        // Shows without checking readiness and does nothing before the first interstitial load
        // that passed the enable check.
        interstitialFullAdHolder?.run {
            show(activity)
        }
    }


    fun showGroMoreInterstitialFullAdV2(activity: Activity) {
        // Acts only on the V2 holder, so a V1 or V3 load cannot be shown through this call.
        interstitialFullAdHolderV2?.run {
            show(activity)
        }
    }


    fun showGroMoreInterstitialFullAdV3(activity: Activity) {
        // Acts only on the V3 holder and does nothing if V3 was never loaded.
        interstitialFullAdHolderV3?.run {
            show(activity)
        }
    }
}
