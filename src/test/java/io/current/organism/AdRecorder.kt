package io.current.organism

import io.current.organism.listener.SimpleAdListener

/** Records what an ad holder reports, in order. */
class AdRecorder : SimpleAdListener() {
    val events = mutableListOf<String>()

    override fun onAdLoaded() { events += "loaded" }
    override fun onAdFailed(message: String?) { events += "failed:$message" }
    override fun onAdShowed() { events += "showed" }
    override fun onAdShowFailed(errorInfo: ErrorInfo?) { events += "showFailed:${errorInfo?.code}" }
    override fun onAdClicked() { events += "clicked" }
    override fun onAdClosed() { events += "closed" }
    override fun onSkippedVideo() { events += "skipped" }
    override fun onVideoFinish() { events += "videoFinish" }
    override fun onRewardFinish() { events += "reward" }
    override fun onRewardVideoCached() { events += "cached" }
}
