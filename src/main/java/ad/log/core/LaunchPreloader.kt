package ad.log.core

import io.current.organism.GromoreAdSdk

/** Work done as the launch ad starts: the ad SDK's user segment is brought up to date for the ads to come. */
object LaunchPreloader {
    fun preload() {
        if (GromoreAdSdk.isHasInit()) GromoreAdSdk.updateConfig()
    }
}
