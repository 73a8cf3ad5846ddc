package nu.vellania.catalyst.base.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

/** JSON conversion with Gson. */
object GsonHelper {
    private val gson = Gson()

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson(json, clazz) }.getOrNull()

    /** The items of a JSON array, or null when the text is no such array. */
    fun <T> fromJsonArray(json: String?, clazz: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) return null
        return runCatching { JsonParser.parseString(json).asJsonArray.map { gson.fromJson(it, clazz) } }.getOrNull()
    }
}
