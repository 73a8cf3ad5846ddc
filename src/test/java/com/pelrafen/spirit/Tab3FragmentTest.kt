package com.pelrafen.spirit

import ad.log.core.ShadowMobileNetworkStats
import ad.log.core.ShadowMobileNetworkStatsManager
import ad.log.core.TrafficTestSupport.DAY
import ad.log.core.TrafficTestSupport.MB
import ad.log.core.TrafficTestSupport.host
import ad.log.core.TrafficTestSupport.idle
import ad.log.core.TrafficTestSupport.waitUntil
import ad.log.core.UsageStatsHelper
import android.app.AppOpsManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Process
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.github.mikephil.charting.charts.LineChart
import com.innobi.cleanpro.R
import com.pelrafen.spirit.chart.HighLightMarkerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobileNetworkStatsManager::class, ShadowMobileNetworkStats::class])
class Tab3FragmentTest {

    private val today = UsageStatsHelper.getDayOfMonth()

    @Before
    fun dailyTraffic() {
        ShadowMobileNetworkStatsManager.reset()
        // day d of this month (1-based) used d * 100 MB; last month used 50 GB
        val month = UsageStatsHelper.startOfMonth
        for (d in 1..today) {
            ShadowMobileNetworkStatsManager.addMobileTraffic(10123, month + (d - 1) * DAY + 3 * 3600_000L, d * 100 * MB, 0)
        }
        ShadowMobileNetworkStatsManager.addMobileTraffic(10123, month - 60_000, 50 * 1024 * MB, 0)
    }

    private fun start(): FragmentActivity {
        val activity = host(Tab3Fragment())
        waitUntil { activity.findViewById<View>(R.id.loadingFlowDataLayout).visibility == View.GONE }
        return activity
    }

    private fun chart(activity: FragmentActivity) = activity.findViewById<LineChart>(R.id.lineChart)

    private fun values(chart: LineChart): List<Float> {
        val set = chart.lineData.dataSets[0]
        return (0 until set.entryCount).map { set.getEntryForIndex(it).y }
    }

    private fun labels(chart: LineChart): List<String> =
        (0 until chart.lineData.dataSets[0].entryCount).map { chart.xAxis.valueFormatter.getAxisLabel(it.toFloat(), chart.xAxis) }

    private fun select(activity: FragmentActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun chartsShowTheDaysWeeksAndMonthsOfTheSameTraffic() {
        val activity = start()
        val chart = chart(activity)
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH) + 1

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.showAllAppUseFlowDataLayot).visibility)
        val days = values(chart)
        assertEquals((1..today).map { it * 100f }, days.take(today))
        assertEquals("${month}月\n单位:MB", activity.findViewById<TextView>(R.id.showTimeTv).text.toString())

        select(activity, R.id.thisWeekTv)
        val weeks = values(chart)
        val monthGb = UsageStatsHelper.toGigabytes((1..today).sumOf { it * 100 * MB })
        assertEquals(monthGb, weeks.sum(), 0.3f)
        assertEquals("第1周", labels(chart)[0])

        select(activity, R.id.thisMonthTv)
        val months = values(chart)
        assertEquals(monthGb, months[month - 1], 0.05f)
        if (month > 1) assertEquals(50f, months[month - 2], 0.05f)
        assertEquals((1..12).map { "${it}月" }, labels(chart))
        assertEquals("${calendar.get(Calendar.YEAR)}年\n单位:GB", activity.findViewById<TextView>(R.id.showTimeTv).text.toString())
    }

    @Test
    fun tappingAPointShowsItsValueInTheMarker() {
        val activity = start()
        val chart = chart(activity)
        val marker = chart.marker as HighLightMarkerView
        // the content spans the chart less 15 dp a side; x runs from 0 to the last day
        val density = activity.resources.displayMetrics.density
        val last = chart.lineData.dataSets[0].entryCount - 1
        val x = 15 * density + (today - 1).toFloat() / last * (chart.width - 30 * density)

        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, chart.height / 2f, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, chart.height / 2f, 0))
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))

        assertEquals((today - 1).toFloat(), chart.highlighted.x)
        assertEquals((today * 100f).toString(), marker.valueText!!.text.toString())
    }

    @Test
    fun emptyPeriodsArePaddedWithZerosToTheWholePeriodOnce() {
        val activity = start()
        val chart = chart(activity)
        val calendar = Calendar.getInstance()
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val weeksInMonth = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)

        select(activity, R.id.toDayTv)
        select(activity, R.id.toDayTv)
        assertEquals(daysInMonth, values(chart).size)
        assertEquals((1..daysInMonth).map { "$it" }, labels(chart))
        assertEquals(List(daysInMonth - today) { 0f }, values(chart).drop(today))

        select(activity, R.id.thisWeekTv)
        select(activity, R.id.thisWeekTv)
        assertEquals(weeksInMonth, values(chart).size)
        assertEquals((1..weeksInMonth).map { "第${it}周" }, labels(chart))

        select(activity, R.id.thisMonthTv)
        assertEquals(12, values(chart).size)
        val month = calendar.get(Calendar.MONTH) + 1
        assertEquals(List(12 - month) { 0f }, values(chart).drop(month))
    }

    @Test
    fun noticesFollowTheSimAndUsageAccessWhenTheTabComesBack() {
        val fragment = Tab3Fragment()
        lateinit var telephony: TelephonyManager
        lateinit var appOps: AppOpsManager
        val activity = host(fragment) {
            telephony = it.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            appOps = it.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        }
        fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
        fun comeBack() {
            val fm = activity.supportFragmentManager
            fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
            fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
            idle()
        }
        assertEquals(listOf(true, false), listOf(visible(R.id.noSimCardLayout), visible(R.id.linearLayout3)))

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY)
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_IGNORED)
        comeBack()
        assertEquals(listOf(false, true), listOf(visible(R.id.noSimCardLayout), visible(R.id.no_permission_layout)))
        activity.findViewById<View>(R.id.no_permission_layout).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)
        comeBack()
        waitUntil { visible(R.id.showAllAppUseFlowDataLayot) }
        assertEquals(listOf(false, false, true), listOf(visible(R.id.noSimCardLayout), visible(R.id.no_permission_layout), visible(R.id.linearLayout3)))
    }
}
