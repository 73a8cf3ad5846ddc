package ad.log.core

import android.content.Context
import android.content.SharedPreferences

/** Strings kept in the app's shared preferences. */
class StringProvider private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        @JvmStatic
        fun create(context: Context): StringProvider =
            StringProvider(context.getSharedPreferences(context.packageName + "_strings", Context.MODE_PRIVATE))
    }
}
