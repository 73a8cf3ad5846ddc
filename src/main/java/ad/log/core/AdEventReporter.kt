package ad.log.core

import nu.vellania.catalyst.base.track.ThinkTrackUtils

/** Tracks the reward and full-video ad events of the app's ad loaders, under the tag of the ad being shown. */
object AdEventReporter {
    private const val EVENT_REWARD_SHOW = "reward_ad_show"
    private const val EVENT_REWARD_COMPLETE = "reward_ad_complete"
    private const val EVENT_REWARD_END = "reward_ad_end"
    private const val EVENT_FULL_SHOW = "full_video_ad_show"
    private const val EVENT_FULL_CLOSE = "full_video_ad_close"
    private const val KEY_TAG = "tag"

    @JvmStatic
    var tag: String = ""
        private set

    @JvmStatic
    fun setTag(tag: String) {
        this.tag = tag
    }

    @JvmStatic
    fun onRewardShow() {
        ThinkTrackUtils.trackEvent(EVENT_REWARD_SHOW, KEY_TAG, tag)
    }

    @JvmStatic
    fun onRewardComplete() {
        ThinkTrackUtils.trackEvent(EVENT_REWARD_COMPLETE, KEY_TAG, tag)
    }

    @JvmStatic
    fun reportRewardEnd() {
        ThinkTrackUtils.trackEvent(EVENT_REWARD_END, KEY_TAG, tag)
    }

    @JvmStatic
    fun reportEvent(event: String) {
        ThinkTrackUtils.trackEvent(event, KEY_TAG, tag)
    }

    /** The full-video loader's show and close. */
    object RewardSwitch {
        @JvmStatic
        fun reportShow(tag: String) {
            setTag(tag)
            ThinkTrackUtils.trackEvent(EVENT_FULL_SHOW, KEY_TAG, tag)
        }

        @JvmStatic
        fun reportClose() {
            ThinkTrackUtils.trackEvent(EVENT_FULL_CLOSE, KEY_TAG, tag)
        }
    }
}
