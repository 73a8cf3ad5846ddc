/*
 * Clears a reward ad loader's activity once a lifecycle it observes reaches ON_DESTROY.
 */
package com.obvadex.common.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ad.log.core.RewardAdLoader

/**
 * 插屏广告加载 观察者监听
 */
class InsertAdManagerLoadingObserver(private val adLoader: RewardAdLoader) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregisters from the loader's activity first; clearing the activity beforehand would
            // leave no lifecycle to remove this observer from.
            adLoader.getActivity()?.lifecycle?.removeObserver(this)
            adLoader.setActivity(null)
        }
    }
}
