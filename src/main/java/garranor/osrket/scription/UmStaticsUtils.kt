/*
 * Builds JSON property objects for analytics events and passes them to ThinkTrackUtils through the
 * JSONObject overload of trackEvent. Generic events take alternating key and value strings. Launch
 * events add a process name, a message and the milliseconds elapsed since the previous launch
 * event or resetStartTime call. That elapsed time comes from lastProcessTime, the only shared
 * state, which each launch call rewrites after building its payload.
 */
package garranor.osrket.scription

import ad.log.core.DeviceIdentifier
import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import org.json.JSONException
import org.json.JSONObject

object UmStaticsUtils {
    /**
     * Epoch milliseconds of the last launch event or reset; it starts at 0, so an elapsed value
     * sent before any reset equals the current epoch time.
     */
    private var lastProcessTime: Long = 0
    @JvmField
    val LAUNCH_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * optString returns each value's string form, so numbers or nested objects become text in the
     * map.
     */
    private fun jsonObjectToMap(jsonObject: JSONObject): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.optString(key)
            map[key] = value
        }
        return map
    }

    @JvmStatic
    fun trackEvent(event: String, vararg keyAndValues: String) {
        val logText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + event + StringDecoder.decode(byteArrayOf(), byteArrayOf())+keyAndValues.contentToString()
        val pairs = keyAndValues.toMutableList()
        // Example: ("a", "1", "b") is padded to a=1, b="".
        if (pairs.size % 2 != 0) {
            // 如果参数个数不是偶数，补一个空字符串作为最后一个值
                pairs.add("")
            
        }
        try {
            val jsonObject = JSONObject()
            // JSONObject.put replaces an existing key, so with a duplicate key the later value
            // wins.
            for (index in 0 until pairs.size step 2) {
                val key = pairs[index]
                val value = pairs[index + 1]
                jsonObject.put(key, value)
            }
            // This call sits inside the try, so failures from the tracker are also dropped.
            trackEvent(event, jsonObject)
        } catch (e: Exception) {
            // 捕获所有异常，避免程序崩溃
        }
    }
    @JvmStatic
    fun trackLaunchEvent(process: String, message: String) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), process)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        // The device identifier is only read after privacy consent; before that a decoded
        // placeholder is sent instead.
        jsonObject.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            if (ConfigManager.isAgreePrivacy()) DeviceIdentifier.getDeviceId(
                ContextUtil.get().context) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Example: lastProcessTime 1000 and now 1500 gives 500.
        jsonObject.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            (System.currentTimeMillis() - lastProcessTime)
        )
        val logText =
            process + "" + message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - lastProcessTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The baseline moves only after the payload is built, so the next launch event measures
        // from here.
        lastProcessTime = System.currentTimeMillis()
        trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
    }

    fun resetStartTime() {
        lastProcessTime = System.currentTimeMillis()
    }

    /**
     * A null object goes to the ThinkTrackUtils overload that takes no properties.
     */
    @JvmStatic
    fun trackEvent(event: String, jsonObject: JSONObject?) {
        if (jsonObject == null) {
            ThinkTrackUtils.trackEvent(event)
        } else {
            ThinkTrackUtils.trackEvent(event, jsonObject)
        }
    }
    @JvmStatic
    @Throws(JSONException::class)
    fun trackLaunchEvent(process: String, message: String, vararg keyAndValues: String) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), process)
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        jsonObject.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            (System.currentTimeMillis() - lastProcessTime)
        )
        val pairs = keyAndValues.toMutableList()
        // No padding and no catch here, so an odd number of arguments throws
        // IndexOutOfBoundsException at index + 1.
        for (index in 0 until pairs.size step 2) {
            val key = pairs[index]
            val value = pairs[index + 1]
            jsonObject.put(key, value)
        }
        val logText =
            process + "" + message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - lastProcessTime) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        lastProcessTime = System.currentTimeMillis()
        trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
    }
}
