package ad.log.core

import nu.vellania.catalyst.base.utils.KeyValueUtils

/** The app's key-value store under the names these callers use. */
object KeyValueStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = KeyValueUtils.getBoolean(key, defaultValue)
    fun putBoolean(key: String, value: Boolean) = KeyValueUtils.setBoolean(key, value)
    fun get(key: String, defaultValue: String): String = KeyValueUtils.getString(key, defaultValue)
    fun put(key: String, value: String) = KeyValueUtils.setString(key, value)
    fun getLong(key: String, defaultValue: Long): Long = KeyValueUtils.getLong(key, defaultValue)
    fun putLong(key: String, value: Long) = KeyValueUtils.setLong(key, value)
}
