package net.valrorel.currentlink

import ad.log.core.ShadowMobileNetworkStats
import ad.log.core.ShadowMobileNetworkStatsManager
import ad.log.core.TrafficTestSupport.GB
import ad.log.core.TrafficTestSupport.host
import ad.log.core.TrafficTestSupport.installApp
import ad.log.core.UsageStatsHelper
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.innobi.cleanpro.R
import com.pelrafen.spirit.Tab1Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobileNetworkStatsManager::class, ShadowMobileNetworkStats::class])
class FlowSettingActivityTest {

    private fun prefs(activity: FlowSettingActivity) = activity.getSharedPreferences("flowSettingData", Context.MODE_PRIVATE)

    @Test
    fun savedLimitsAreWhatTheOverviewMeasuresAgainst() {
        val setting = Robolectric.buildActivity(FlowSettingActivity::class.java).setup().get()
        assertEquals("50", setting.findViewById<EditText>(R.id.monthlyFlow).text.toString())
        assertEquals("5000", setting.findViewById<EditText>(R.id.dayFlow).text.toString())

        setting.findViewById<EditText>(R.id.monthlyFlow).setText("20")
        setting.findViewById<EditText>(R.id.dayFlow).setText("800")
        setting.findViewById<TextView>(R.id.saveBt).performClick()
        assertTrue(setting.isFinishing)
        assertEquals(20, prefs(setting).getInt("monthlyFlowNum", -1))
        assertEquals(800, prefs(setting).getInt("dayFlowNum", -1))

        ShadowMobileNetworkStatsManager.reset()
        val overview = host(Tab1Fragment()) {
            installApp(it, "com.example.video", 10123, "Video")
            ShadowMobileNetworkStatsManager.addMobileTraffic(10123, UsageStatsHelper.startOfMonth + 60_000, 5 * GB, 0)
        }
        assertEquals("25.0%", overview.findViewById<TextView>(R.id.tv_current_flow).text.toString())

        val again = Robolectric.buildActivity(FlowSettingActivity::class.java).setup().get()
        assertEquals("20", again.findViewById<EditText>(R.id.monthlyFlow).text.toString())
    }

    @Test
    fun emptyFieldsSaveTheDefaultLimits() {
        val setting = Robolectric.buildActivity(FlowSettingActivity::class.java).setup().get()
        prefs(setting).edit().putInt("monthlyFlowNum", 9).putInt("dayFlowNum", 9).apply()
        setting.findViewById<EditText>(R.id.monthlyFlow).setText("")
        setting.findViewById<EditText>(R.id.dayFlow).setText("")
        setting.findViewById<TextView>(R.id.saveBt).performClick()
        assertEquals(50, prefs(setting).getInt("monthlyFlowNum", -1))
        assertEquals(5000, prefs(setting).getInt("dayFlowNum", -1))
    }
}
