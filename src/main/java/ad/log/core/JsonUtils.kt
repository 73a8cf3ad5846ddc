package ad.log.core

import nu.vellania.catalyst.base.utils.GsonHelper
import org.json.JSONObject

/** JSON helpers. */
object JsonUtils {
    @JvmStatic
    fun toJson(obj: Any?): String = GsonHelper.toJson(obj)

    @JvmStatic
    fun <T> parse(json: String, clazz: Class<T>): T? = GsonHelper.fromJson(json, clazz)

    /** Whether both objects hold the same keys with the same values. */
    @JvmStatic
    fun isEqual(a: JSONObject?, b: JSONObject?): Boolean {
        if (a == null || b == null) return a == b
        if (a.length() != b.length()) return false
        for (key in a.keys()) {
            if (!b.has(key) || a.opt(key).toString() != b.opt(key).toString()) return false
        }
        return true
    }
}
