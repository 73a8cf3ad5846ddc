package ad.log.core

/** The reward video cache under the name its preload observer uses. */
typealias RewardVideoAd = io.current.organism.preload.rewardvideo.RewardVideoAdCache
