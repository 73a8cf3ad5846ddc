/*
 * Builds a test screen whose buttons trigger ad and push SDK calls, one button per action. Reward
 * video and three interstitial cache variants each get a preload button and a separate show
 * button, and the show buttons pass listeners that react to ad events. Native and splash ads are
 * loaded through an `MAdHolder` kept in a field, and each is shown from its own load callback. The
 * push button starts push setup and writes any returned message into a text view.
 */
package ru.brideto.amorphous.wifi

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ad.log.core.PushHelper
import ad.log.core.StringDecoder
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.model.result.INativeAdRenderFactory
import io.current.organism.preload.interstitialfull.InterstitialFullAdCache
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV2
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV3
import io.current.organism.preload.interstitialfull.SimpleInterstitialFullListener
import io.current.organism.preload.rewardvideo.RewardVideoAdCache
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener
import io.current.organism.style.CustomStyleView
import ru.brideto.amorphous.wifi.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Set in onCreate before any click listener is attached, so every listener below can read it;
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Replaced on each native-ad click. The listener reads this field when a callback fires, so a
     * callback acts on whichever holder was assigned most recently.
     */
    private var mNativeAdHolder: MAdHolder? = null
    /**
     * Same pattern as the native holder, for the splash button. It is reassigned per click and
     * read again inside the callbacks.
     */
    private var mSpalshAdHolder: MAdHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView so that binding.root is the tree that
        // findViewById and the binding fields both refer to.
        binding= ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Inside the anonymous listener objects below, `this` means the listener, so the activity
        // is captured here under its own name.
        val activity = this@MainActivity
        // This looks the button up by id instead of through the binding. It works because
        // setContentView used binding.root.
        findViewById<Button>(R.id.button_preload_rv).setOnClickListener {
            // Only fills the cache. Showing is a separate button, so the two steps run on separate
            // taps.
            RewardVideoAdCache.cacheRewardVideo(activity)
        }
        findViewById<Button>(R.id.button_show_rv).setOnClickListener {
            // Each override calls super first, so whatever the SDK base listener does still runs
            // before the local handling.
            RewardVideoAdCache.showRewardVideo(activity,object : SimpleRewardVideoListener(){
                override fun onAdClose() {
                    super.onAdClose()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdLoad() {
                    super.onAdLoad()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdShow() {
                    super.onAdShow()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdVideoClick() {
                    super.onAdVideoClick()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            })
        }

        // 缓存插全屏ad
        binding.preloadInterAd.setOnClickListener {
            InterstitialFullAdCache.cacheInterstitialFullAd(activity)
        }

        // Show counterpart of the preload button above, with the same super-first listener
        // pattern.
        binding.showInterAd.setOnClickListener {
            InterstitialFullAdCache.showInterstitialFullAd(activity,object : SimpleInterstitialFullListener(){
                override fun onAdClicked() {
                    super.onAdClicked()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdClose() {
                    super.onAdClose()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdLoad() {
                    super.onAdLoad()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdShow() {
                    super.onAdShow()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            })
        }

        // Same preload-and-show pair as above, but against the V2 cache class.
        binding.preloadFsc.setOnClickListener {
            InterstitialFullAdCacheV2.cacheInterstitialFullAd(activity)
        }

        binding.showFsc.setOnClickListener {
            InterstitialFullAdCacheV2.showInterstitialFullAd(activity,object : SimpleInterstitialFullListener(){
                override fun onAdClicked() {
                    super.onAdClicked()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdClose() {
                    super.onAdClose()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdLoad() {
                    super.onAdLoad()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdShow() {
                    super.onAdShow()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            })
        }

        // The third variant of the pair, using the V3 cache class.
        binding.preloadFullIn.setOnClickListener {
            InterstitialFullAdCacheV3.cacheInterstitialFullAd(activity)
        }

        binding.showFullIn.setOnClickListener {
            InterstitialFullAdCacheV3.showInterstitialFullAd(activity,object : SimpleInterstitialFullListener(){
                override fun onAdClicked() {
                    super.onAdClicked()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdClose() {
                    super.onAdClose()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdLoad() {
                    super.onAdLoad()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdShow() {
                    super.onAdShow()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            })
        }

        binding.showNativead.setOnClickListener {
            // A fresh holder is created on every tap rather than reusing a loaded one.
            mNativeAdHolder = MAdHolder()
            val adptsParams = AdHolderParams()
            // Native uses adType 2, where the splash button uses 1. Only the native request also
            // sets width and adStyleType.
            adptsParams.adType = 2
            adptsParams.width = 322
            adptsParams.adStyleType = 1
            // The ad is rendered into flAd, which this button's callbacks make visible.
            adptsParams.bannerContainer = binding.flAd
            // The factory ignores data and adTitleBean and returns a new CustomStyleView attached
            // to the given parent on each call.
            adptsParams.cusStyleRenderFactory = INativeAdRenderFactory { data, parent, adTitleBean ->
                CustomStyleView(
                    activity,
                    parent
                )
            }
            // The second argument is produced by StringDecoder at call time.
            mNativeAdHolder?.load(activity, StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), adptsParams, object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // The container is made visible before show is called, so the ad appears once
                    // it is shown. onAdShowed sets it visible again.
                    binding.flAd.visibility = View.VISIBLE
                    // Show is only called from the loaded callback, so it runs after a successful
                    // load on this holder.
                    mNativeAdHolder?.show(activity)
                }

                override fun onAdShowed() {
                    super.onAdShowed()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    binding.flAd.visibility = View.VISIBLE

                }

                override fun onAdClosed() {
                    super.onAdClosed()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdClicked() {
                    super.onAdClicked()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            })
        }

        binding.preloadSplash.setOnClickListener {
            // Despite the button name, this only displays a toast and starts no ad load.
            Toast.makeText(activity,StringDecoder.decode(byteArrayOf(), byteArrayOf()),Toast.LENGTH_SHORT).show()
        }

        binding.initPush.setOnClickListener {
            // Takes two callbacks: one receives a success flag and the other a message.
            PushHelper.initPush(
                activity,
                { isSuccess ->
                    if (isSuccess) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                },
                { message ->
                    if (!message.isNullOrEmpty()) {
                        binding.textContent.text = message
                    }
                })
        }

        binding.showSplash.setOnClickListener {
            mSpalshAdHolder = MAdHolder()
            val spAdHolderParams = AdHolderParams()
            spAdHolderParams.adType = 1
            // Splash content goes into flSplashContainer, which is cleared when the ad closes.
            spAdHolderParams.bannerContainer = binding.flSplashContainer
            mSpalshAdHolder?.load(activity, StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), spAdHolderParams, object : SimpleAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // As with the native ad, show runs only after the load succeeds.
                    mSpalshAdHolder?.show(activity)

                }

                override fun onAdShowed() {
                    super.onAdShowed()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                override fun onAdClosed() {
                    super.onAdClosed()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Clearing the container on close means the next splash load starts with an
                    // empty container.
                    binding.flSplashContainer.removeAllViews()
                }

                override fun onAdClicked() {
                    super.onAdClicked()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            })
        }

        // The listener body is empty, so tapping this button does nothing.
        binding.showLs.setOnClickListener {
        }
    }


    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
