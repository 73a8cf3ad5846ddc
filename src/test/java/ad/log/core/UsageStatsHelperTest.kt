package ad.log.core

import ad.log.core.TrafficTestSupport.DAY
import ad.log.core.TrafficTestSupport.GB
import ad.log.core.TrafficTestSupport.MB
import ad.log.core.TrafficTestSupport.installApp
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobileNetworkStatsManager::class, ShadowMobileNetworkStats::class, ShadowUidStorageStatsManager::class])
class UsageStatsHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()

    @Before
    fun device() {
        ShadowMobileNetworkStatsManager.reset()
        ShadowUidStorageStatsManager.resetUids()
        ShadowMobileNetworkStatsManager.install(context)
        installApp(context, "com.example.video", 10101, "Video")
        installApp(context, "com.example.chat", 10102, "Chat")
        installApp(context, "com.example.maps", 10103, "Maps")
        installApp(context, "com.android.phone", 1001, "Phone", system = true)
    }

    private fun calendar(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    private fun assertMidnight(millis: Long) {
        val c = calendar(millis)
        assertEquals(listOf(0, 0, 0, 0), listOf(c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], c[Calendar.SECOND], c[Calendar.MILLISECOND]))
    }

    @Test
    fun periodsStartAtMidnightOfTheFirstOfTheMonthAndOfSunday() {
        val month = UsageStatsHelper.startOfMonth
        assertMidnight(month)
        assertEquals(1, calendar(month)[Calendar.DAY_OF_MONTH])
        assertEquals(calendar(now)[Calendar.MONTH], calendar(month)[Calendar.MONTH])

        val week = UsageStatsHelper.startOfWeek
        assertMidnight(week)
        assertEquals(Calendar.SUNDAY, calendar(week)[Calendar.DAY_OF_WEEK])
        assertTrue(week <= now && now < week + 7 * DAY)

        val sunday = Calendar.getInstance().apply { set(2024, Calendar.JUNE, 2, 0, 0, 0) }.timeInMillis
        assertEquals(listOf(7, 6, 1), listOf(0, 1, 6).map { UsageStatsHelper.getRemainingDaysInWeek(sunday + it * DAY) })
        assertMidnight(UsageStatsHelper.getNextDayStart(sunday + 13 * 3600_000L))
        assertEquals(3, calendar(UsageStatsHelper.getNextDayStart(sunday + 13 * 3600_000L))[Calendar.DAY_OF_MONTH])

        val starts = UsageStatsHelper.monthStartTimes
        assertEquals(calendar(now)[Calendar.MONTH] + 2, starts.size)
        starts.forEachIndexed { i, start ->
            assertMidnight(start)
            assertEquals(1, calendar(start)[Calendar.DAY_OF_MONTH])
            assertEquals(i % 12, calendar(start)[Calendar.MONTH])
        }
    }

    @Test
    fun dailyWeeklyAndMonthlyTrafficSplitTheDevicesMobileBytes() {
        val month = UsageStatsHelper.startOfMonth
        val today = UsageStatsHelper.getDayOfMonth()
        ShadowMobileNetworkStatsManager.addMobileTraffic(10101, month + 60_000, 300 * MB, 100 * MB)
        ShadowMobileNetworkStatsManager.addMobileTraffic(10102, UsageStatsHelper.startOfDay + 60_000, 512 * MB, 0)
        ShadowMobileNetworkStatsManager.addMobileTraffic(10101, month - 60_000, 2 * GB, 0)

        val daily = UsageStatsHelper.getDailyTrafficThisMonth(context)
        assertEquals(today, daily.size)
        assertEquals("1日", daily[0].date)
        assertEquals(if (today == 1) "912.0 MB" else "400.0 MB", daily[0].traffic)
        assertEquals("${today}日", daily.last().date)

        // weeks run from the 1st to the next Sunday, then Sunday to Sunday, up to the week of today
        val weekly = UsageStatsHelper.getWeeklyTrafficThisMonth(context)
        var start = month
        weekly.forEachIndexed { i, week ->
            assertEquals("第${i + 1}周", week.date)
            assertTrue(week.startDate.startsWith(UsageStatsHelper.formatDateShort(start)))
            start = UsageStatsHelper.addDaysToStartOfDay(start, UsageStatsHelper.getRemainingDaysInWeek(start))
            if (i > 0) assertEquals(Calendar.SUNDAY, calendar(UsageStatsHelper.addDaysToStartOfDay(start, -7))[Calendar.DAY_OF_WEEK])
        }
        assertTrue(start >= UsageStatsHelper.getNextDayStart(UsageStatsHelper.startOfDay))
        assertEquals(0.9f, weekly.map { it.traffic.removeSuffix(" GB").toFloat() }.sum(), 0.11f)

        // a device whose language writes 0,9 reads the same figures
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        val monthly = try { UsageStatsHelper.getMonthlyTrafficThisYear(context) } finally { Locale.setDefault(locale) }
        val m = calendar(now)[Calendar.MONTH]
        assertEquals(m + 1, monthly.size)
        assertEquals("0.9 GB", monthly[m].traffic)
        if (m > 0) assertEquals("2.0 GB", monthly[m - 1].traffic)
    }

    @Test
    fun appListsKeepUserAppsWithUsageSortedLargestFirst() {
        val month = UsageStatsHelper.startOfMonth
        ShadowMobileNetworkStatsManager.addMobileTraffic(10101, month + 60_000, 200 * MB, 0)
        ShadowMobileNetworkStatsManager.addMobileTraffic(10102, month + 60_000, 900 * MB, 0)
        ShadowMobileNetworkStatsManager.addMobileTraffic(10103, month + 60_000, 1000, 0)
        ShadowMobileNetworkStatsManager.addMobileTraffic(1001, month + 60_000, 5 * GB, 0)
        val traffic = UsageStatsHelper.getAppTrafficList(context, month)
        assertEquals(listOf("com.example.chat", "com.example.video"), traffic.map { it.packageName })
        assertEquals(UsageStatsHelper.toGigabytes(1100 * MB), FlowDataRepository.getUsedFlow(traffic))

        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        repeat(3) { usage.addEvent("com.example.maps", now - 3600_000L + it, UsageEvents.Event.ACTIVITY_RESUMED) }
        usage.addEvent("com.example.video", now - 3600_000L, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.video", now - 2 * DAY, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.video", now - 8 * DAY, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent("com.example.chat", now - 3600_000L, UsageEvents.Event.ACTIVITY_PAUSED)
        val launches = UsageStatsHelper.getAppLaunchList(context, now - 7 * DAY)
        assertEquals(listOf("com.example.maps" to 3, "com.example.video" to 2), launches.map { it.packageName to it.launchCount })

        for ((pkg, minutes) in listOf("com.example.video" to 5L, "com.example.chat" to 40L)) {
            usage.addUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                    .setFirstTimeStamp(UsageStatsHelper.startOfDay).setLastTimeStamp(now)
                    .setLastTimeUsed(now - 60_000).setTotalTimeInForeground(minutes * 60_000).build()
            )
        }
        val summary = UsageStatsHelper.getAppUsageSummary(context, UsageStatsHelper.startOfDay)
        assertEquals(listOf("com.example.chat", "com.example.video"), summary.map { it.packageName })
        assertEquals("40min0s", UsageStatsHelper.formatDuration(summary[0].foregroundTime))

        ShadowUidStorageStatsManager.setStatsForUid(10101, 50 * MB, 10 * MB, 1 * MB)
        ShadowUidStorageStatsManager.setStatsForUid(10103, 300 * MB, 0, 0)
        ShadowUidStorageStatsManager.setStatsForUid(10102, 0, 0, 1000)
        val storage = UsageStatsHelper.getAppStorageList(context, month)
        assertEquals(listOf("com.example.maps" to 300 * MB, "com.example.video" to 60 * MB), storage.map { it.packageName to it.storageBytes })
    }

    @Test
    fun bytesAndDurationsReadInTheirLargestUnit() {
        assertEquals(listOf("1023B", "1.5KB", "1.0MB", "2.25GB"), listOf(
            UsageStatsHelper.formatBytes(1023),
            UsageStatsHelper.formatBytes(1536),
            UsageStatsHelper.formatBytes(MB),
            UsageStatsHelper.formatBytes(9 * GB / 4, 2),
        ))
        assertEquals(listOf("999ms", "59s", "1min1s", "2h0min5s"), listOf(999L, 59_000L, 61_000L, 7205_000L).map { UsageStatsHelper.formatDuration(it) })
    }
}
