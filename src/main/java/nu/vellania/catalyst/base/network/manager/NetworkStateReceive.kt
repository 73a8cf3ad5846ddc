/*
 * Listens for broadcasts and, for an intent whose action equals a decoded string, posts a
 * NetworkState into the shared NetworkStateManager LiveData. It posts only when connectivity
 * differs from the last posted value, or when nothing has been posted yet. The first matching
 * broadcast a receiver instance gets is skipped and only clears the flag.
 */
package nu.vellania.catalyst.base.network.manager

import ad.log.core.ByteStringDecoder
import ad.log.core.FeatureFlags
import ad.log.core.NetworkState
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 网络监听广播
 */
class NetworkStateReceive : BroadcastReceiver() {

    /**
     * Per-instance flag, so each newly registered receiver ignores its first matching broadcast.
     */
    private var isFirst: Boolean = true

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            if (!isFirst) {
                context.apply {
                    if (!FeatureFlags.isNetworkAvailable(this)) {
                        //unavailable
                        NetworkStateManager.get().stateLiveData.value ?: let {
                            NetworkStateManager.get().stateLiveData.value = NetworkState(false)
                            return
                        }
                        NetworkStateManager.get().stateLiveData.value?.let {
                            if (it.isConnected()) {
                                NetworkStateManager.get().stateLiveData.value = NetworkState(false)
                                return
                            }
                        }

                    } else {
                        //available
                        NetworkStateManager.get().stateLiveData.value ?: let {
                            NetworkStateManager.get().stateLiveData.value = NetworkState(true)
                            return
                        }
                        NetworkStateManager.get().stateLiveData.value?.let {
                            if (!it.isConnected()) {
                                NetworkStateManager.get().stateLiveData.value = NetworkState(true)
                                return
                            }
                        }

                    }
                }
            }
            // Reached on the skipped first broadcast and when the state is unchanged; the early
            // returns after posting skip this line, but by then isFirst is already false.
            isFirst = false
        }
    }

}
