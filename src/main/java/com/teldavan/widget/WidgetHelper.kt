package com.teldavan.widget

import nu.vellania.catalyst.base.utils.KeyValueUtils

/** The widgets' shared settings. */
object WidgetHelper {
    private const val KEY_PIN_COUNT = "widget_pin_count"

    /** How many times the app may offer to pin a widget. */
    @JvmStatic
    fun setPinCount(count: Int) = KeyValueUtils.setInt(KEY_PIN_COUNT, count)
}
