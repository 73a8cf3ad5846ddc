/*
 * Lifecycle observer that, on ON_DESTROY, removes itself from the lifecycle of
 * RewardAdHelper.activity and then nulls that field. This stops the shared static reference from
 * holding on to a destroyed activity.
 */
package com.obvadex.common.ads

import ad.log.core.RewardAdHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RewardVideoAdCache2CacheRewardVideoObserver : LifecycleEventObserver {

    /**
     * 在Lifecycle发生改变时才会回调此方法
     * @param source 事件源
     * @param event 事件状态，具体参考Lifecycle.Event
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            RewardAdHelper.activity?.lifecycle?.removeObserver(this)
            RewardAdHelper.activity = null
        }
    }

}
