package com.teldavan.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import nu.vellania.catalyst.base.utils.KeyValueUtils
import ru.brideto.amorphous.wifi.vm.NewAppWidget

/** Widget keys, and the requests to pin the red-packet widget that the app may still make. */
object WidgetHelper {
    private const val KEY_PIN_COUNT = "widget_pin_count"
    private const val KEY_LAST_PIN_AT = "widget_last_pin_at"
    private const val PIN_COOLDOWN_MS = 24 * 60 * 60 * 1000L

    @JvmStatic
    fun getWidgetKey(clazz: Class<*>): String = clazz.simpleName

    @JvmStatic
    fun setPinCount(count: Int) = KeyValueUtils.setInt(KEY_PIN_COUNT, count)

    /** Asks the launcher to pin the widget when requests are left, a day has passed since the last one and it is not placed yet. */
    @JvmStatic
    fun checkPinCooldown(context: Context): Boolean {
        val left = KeyValueUtils.getInt(KEY_PIN_COUNT, 0)
        val now = System.currentTimeMillis()
        if (left <= 0 || now - KeyValueUtils.getLong(KEY_LAST_PIN_AT, 0L) < PIN_COOLDOWN_MS) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, NewAppWidget::class.java)
        if (!manager.isRequestPinAppWidgetSupported || manager.getAppWidgetIds(provider).isNotEmpty()) return false
        KeyValueUtils.setInt(KEY_PIN_COUNT, left - 1)
        KeyValueUtils.setLong(KEY_LAST_PIN_AT, now)
        return manager.requestPinAppWidget(provider, null, null)
    }
}
