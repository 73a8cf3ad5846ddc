package com.teldavan.widget

import ad.log.core.StringDecoder
import ad.log.core.TrackedEvents
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import com.innobi.cleanpro.R
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.utils.KeyValueUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.brideto.amorphous.wifi.MainActivity
import ru.brideto.amorphous.wifi.vm.NewAppWidget as WxRedPacketProvider

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private lateinit var launcher: Class<*>

    @Before
    fun setUp() {
        // the launcher the widgets open is the app's setting; the ad test bench stands in while it is unset
        launcher = BaseParams.params.launchClazz ?: MainActivity::class.java.also { BaseParams.params.launchClazz = it }
    }

    /** Places the widget, taps its root and gives back the intent the tap started. */
    private fun placeAndTap(provider: Class<out AppWidgetProvider>, layout: Int): Intent {
        val id = shadowOf(manager).createWidget(provider, layout)
        val view = shadowOf(manager).getViewFor(id)
        assertTrue(view.findViewById<android.view.View>(R.id.root).performClick())
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachWidgetOpensTheLauncherWithItsKey() {
        val widgets = listOf(
            Triple(WxRedPacketProvider::class.java, R.layout.wx_red_packet_app_widget, "WxRedPacketWidget"),
            Triple(NewAppWidget::class.java, R.layout.new_step_app_widget, "NewAppWidget"),
            Triple(FiveRedpktWidget::class.java, R.layout.rah, "FiveRedpktWidget"),
            Triple(WithdrawWidget::class.java, R.layout.ru, "WithdrawWidget"),
        )
        for ((provider, layout, key) in widgets) {
            val intent = placeAndTap(provider, layout)
            assertEquals(ComponentName(app, launcher), intent.component)
            // both extras have hidden names, so the key written last is what the launcher reads
            assertEquals(key, intent.getStringExtra(hidden))
            assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        }
    }

    @Test
    fun stepWidgetShowsTheStoredStepCount() {
        KeyValueUtils.setInt(hidden, 4321)
        val id = shadowOf(manager).createWidget(NewAppWidget::class.java, R.layout.new_step_app_widget)
        assertEquals("4321", shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.tvCharacterStep).text.toString())
    }

    @Test
    fun enablingAndDisablingAreTracked() {
        TrackedEvents.start()
        WithdrawWidget().onEnabled(app)
        FiveRedpktWidget().onDisabled(app)
        NewAppWidget().onEnabled(app)
        val keys = TrackedEvents.properties().mapNotNull { it.optString("value").takeIf { v -> v.isNotEmpty() } }
        assertEquals(listOf("WithdrawWidget", "FiveRedpktWidget", "NewAppWidget"), keys)
    }

    @Test
    fun pinRequestsAreCountedAndSpacedByADay() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        KeyValueUtils.setLong("widget_last_pin_at", 0L)
        WidgetHelper.setPinCount(0)
        assertFalse(WidgetHelper.checkPinCooldown(app))

        WidgetHelper.setPinCount(2)
        assertTrue(WidgetHelper.checkPinCooldown(app))
        // the second request waits for the cooldown
        assertFalse(WidgetHelper.checkPinCooldown(app))
        assertEquals(1, KeyValueUtils.getInt("widget_pin_count", 0))
    }

    @Test
    fun noPinRequestOnceTheWidgetIsPlaced() {
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        KeyValueUtils.setLong("widget_last_pin_at", 0L)
        WidgetHelper.setPinCount(3)
        shadowOf(manager).createWidget(WxRedPacketProvider::class.java, R.layout.wx_red_packet_app_widget)
        assertFalse(WidgetHelper.checkPinCooldown(app))
        assertEquals(3, KeyValueUtils.getInt("widget_pin_count", 0))
    }
}
