package ad.log.core

/** Whether the device has a network connection. */
class NetworkState(private val connected: Boolean) {
    fun isConnected(): Boolean = connected
}
