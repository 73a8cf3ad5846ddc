/*
 * Holds one process-wide EventLiveData of NetworkState, created lazily under a lock on the first
 * get() call, so every caller reads and writes the same instance.
 */
package nu.vellania.catalyst.base.network.manager

import ad.log.core.NetworkState
import nu.vellania.catalyst.base.callback.livedata.event.EventLiveData

/**
 * 网络状态改变管理者，单例模式
 */
class NetworkStateManager private constructor() {
    val stateLiveData: EventLiveData<NetworkState> = EventLiveData()

    companion object {
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
            NetworkStateManager()
        })

        fun get(): NetworkStateManager {
            return instance.value
        }
    }
}
