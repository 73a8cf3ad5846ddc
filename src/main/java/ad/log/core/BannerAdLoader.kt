/*
 * Loads a banner ad into a caller-supplied container through MAdHolder and passes each of its
 * callbacks on to an optional caller listener. loadAd must run before showAd or destroy, since
 * both act on the holder it creates and do nothing while that holder is null. A later loadAd call
 * replaces the stored holder, so only the newest one is reached by showAd and destroy.
 */
package ad.log.core

import android.app.Activity
import android.view.ViewGroup
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams

class BannerAdLoader : AdLoaderBase()
{
    /**
     * Becomes true only in onAdShowed and is never reset by this class.
     */
    private var adShown = false
    private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Stays null until the first loadAd call.
     */
    private var adHolder: MAdHolder? = null

    override fun loadAd(adId: String, activity: Activity, simpleAdListener: SimpleAdListener?,
                        adContainer: ViewGroup?) 
    {
        // the message is built but never used
        adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val adHolderParams = AdHolderParams()
        adHolderParams.setBannerContainer(adContainer)
        // banner ad type
        adHolderParams.setAdType(1)

        adHolder = MAdHolder()
        // Each override calls super first and then the caller's listener; when no listener was
        // given, the safe call skips it.
        adHolder?.load(activity, adId, adHolderParams, object : SimpleAdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                simpleAdListener?.onAdClosed()
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                // the tag and message are read but never used
                logTag
                adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                simpleAdListener?.onAdFailed(message)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                simpleAdListener?.onAdLoaded()
                logTag
                adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            override fun onAdShowFailed(error: ErrorInfo?) {
                super.onAdShowFailed(error)
                logTag
                adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                simpleAdListener?.onAdShowFailed(error)
            }

            override fun onAdShowed() {
                super.onAdShowed()
                logTag
                adId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                simpleAdListener?.onAdShowed()
                adShown = true
            }
        })
    }

    override fun showAd(activity: Activity?) 
    {
        // Does nothing when loadAd has not run yet.
        adHolder?.show(activity)
    }

    fun destroy() 
    {
        // The reference is kept after destroy, so adHolder is not null afterwards.
        adHolder?.destroy()
    }
}
