/*
 * Reports ad eCPM values and heartbeat time values to a backend through apiService, each in a
 * fire-and-forget coroutine on GlobalScope. commonTrackAdEvent sends the parsed eCPM through
 * trackAdEcpm first, then adds any positive value to a running total stored in ConfigManager.
 * trackHeart sends the given time value on its own. Network errors are caught by runCatching, so
 * neither public method throws them to its caller.
 */
package garranor.osrket.scription

import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 上报埋点
 */
object StaticsUtils {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    /** ecpm上报统一方法 */
    @JvmStatic
    fun commonTrackAdEvent(preEcpm: String, status: Int, media: Int, adpos_id: String, adClassification: Int) {

        val ecpmInfo = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + "${ConfigManager.getKeyEcpmShow()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${ConfigManager.getKeyEcpmThreshold()}"
        trackAdEcpm(preEcpm.toDoubleOrNull() ?: 0.0, "$media", adpos_id, adClassification)

        //ecpm大于0时累计
        if (preEcpm.isNotEmpty() && (preEcpm.toDoubleOrNull() ?: 0.0) > 0) {
            ConfigManager.setKeyEcpmShow(ConfigManager.getKeyEcpmShow() + preEcpm.toDouble())
            val ecpmInfoChanged = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + "${ConfigManager.getKeyEcpmShow()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${ConfigManager.getKeyEcpmThreshold()}"
        }

    }


    /** 上报媒体ECPM*/
    private fun trackAdEcpm(ecpm: Double, media: String, adpos_id: String, adClassification: Int) {

        // The coroutine is not tied to any lifecycle, and the caller returns before the request
        // finishes.
        GlobalScope.launch {
            // Building the map and making the request both happen inside runCatching, so a failure
            // in either becomes a failed result instead of escaping the coroutine.
            val result = runCatching {
                val map = mutableMapOf<String, Any>()
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = media
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = adClassification
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = adpos_id
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ecpm
                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = adClassification

                apiService.trackAdEcpm(NetworkApi.INSTANCE.createRequestBody(map))
            }
            // A Result is either a success or a failure, so exactly one of these two blocks runs.
            if (result.isSuccess) {
                val ecpmData = result.getOrThrow()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (result.exceptionOrNull() != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /* 心跳包 */
    @JvmStatic
    fun trackHeart(currentTime: Int) {


        GlobalScope.launch {
            val result = runCatching {
                // sortedMapOf orders keys by natural String order, unlike the insertion-ordered
                // map used in trackAdEcpm.
                val map = sortedMapOf<String, Any>()

                map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = currentTime

                apiService.heartbeat(NetworkApi.INSTANCE.createRequestBody(map))
            }
            if (result.isSuccess) {
                val data = result.getOrThrow()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (result.exceptionOrNull() != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

}
