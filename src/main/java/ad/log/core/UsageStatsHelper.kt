/*
 * Reads Android system services (network stats, usage events, usage stats and storage stats) and
 * turns the results into TrafficPeriod rows and sorted AppUsageItem lists. Time helpers such as
 * startOfDay, startOfMonth, getNextDayStart and addDaysToStartOfDay build local-midnight
 * boundaries, and the traffic and list builders pass these as query windows. Each of the four list
 * builders walks the installed non-system packages, queries that package's figures, keeps it only
 * if one metric passes a threshold, and sorts the kept items with the matching comparator. Several
 * queries catch exceptions and return 0 or -1 instead, and the formatters turn bytes and durations
 * into display text.
 */
package ad.log.core

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.storage.StorageManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

object UsageStatsHelper {

    /**
     * 获取指定包名应用的网络流量总和
     * 流量定义：上行流量 + 下行流量
     *
     * @param context 上下文对象，用于获取系统服务和包管理器
     * @param packageName 需要查询流量的应用包名
     * @param startTime 查询起始时间（毫秒级时间戳）
     * @param endTime 查询结束时间（毫秒级时间戳）
     * @return 返回指定应用在指定时间段内的总流量（字节），非Android 6.0+返回0，异常情况返回0
     */
    fun getAppNetworkBytes(context: Context, packageName: String, startTime: Long, endTime: Long): Long {
        // 检查是否满足最低API要求，NetworkStatsManager 从API 23（Android 6.0）开始可用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The try also catches NameNotFoundException from getPackageInfo, so an uninstalled
            // package name yields 0 rather than throwing.
            try {
                // 获取 NetworkStatsManager 系统服务,返回类型是 Context.NETWORK_STATS_SERVICE 对应的系统服务对象（Object）
                val networkStatsManager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
                // 通过包名获取应用的包信息，从中提取应用的UID
                val appUid = context.packageManager.getPackageInfo(packageName, 0).applicationInfo.uid
                // 查询按应用聚合的网络统计摘要
                val networkStats = networkStatsManager.querySummary(
                    ConnectivityManager.TYPE_MOBILE,  // 移动网络
                    null,
                    startTime,
                    endTime
                )

                // 创建Bucket对象用于复用，减少内存分配
                val bucket = NetworkStats.Bucket()
                // Both totals start at 0, so an app with no mobile bucket in the window returns 0,
                // the same value as a failed query.
                var rxBytes: Long = 0
                var txBytes: Long = 0

                // 遍历所有数据桶，累加目标应用的流量
                while (networkStats.hasNextBucket()) {
                    // querySummary yields buckets for every UID, and getNextBucket refills the one
                    // reused bucket, so its fields are read before the next call. Packages that
                    // share one UID all match the same buckets.
                    networkStats.getNextBucket(bucket)
                    if (bucket.uid == appUid) { // 匹配目标应用UID
                        rxBytes += bucket.rxBytes // 累加下行流量
                        txBytes += bucket.txBytes // 累加上行流量
                    }
                }
                // Example: buckets for the app with rx 3000/tx 500 and rx 1000/tx 0 leave rxBytes
                // 4000 and txBytes 500, so 4500 is returned.
                networkStats.close()
                // 返回总流量（上行+下行）
                return rxBytes + txBytes
            } catch (e: Exception) {
                // After printing, control falls out of the if block to the shared return 0.
                e.printStackTrace()
            }
        }
        // 不支持或发生异常时返回0
        return 0
    }

    /**
     * 获取手机设备在指定时间段内的总移动网络流量
     *
     * @param context 安卓上下文，用于获取系统服务
     * @param startTime 查询起始时间（毫秒）
     * @param endTime 查询结束时间（毫秒）
     * @return 成功返回总流量（单位：字节），若查询失败则返回-1（表示异常）
     */
    fun getDeviceNetworkBytes(context: Context, startTime: Long, endTime: Long): Long {
        // 确保设备 Android 版本支持 NetworkStatsManager（API>=23）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取网络统计服务 NetworkStatsManager 实例
            val networkStatsManager =
                context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
            // Only the query is guarded; the service lookup above runs outside the try. Unlike
            // getAppNetworkBytes, failure here returns -1, which callers in this object pass
            // straight to the unit converters.
            try {
                // 查询设备在指定时间段内的移动网络总流量
                val bucket: NetworkStats.Bucket = networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_MOBILE,  // 网络类型：移动网络
                    null,  // 使用默认的订阅者ID（即当前活动的SIM卡）
                    startTime,  // 查询开始时间
                    endTime  // 查询结束时间
                )
                // 返回累计的数据量（下载+上传）
                return bucket.rxBytes + bucket.txBytes
            } catch (e: Exception) {
                // 捕获可能的异常（如权限不足、系统错误等），打印堆栈并返回-1表示错误
                e.printStackTrace()
                return -1 // 使用负值表示异常
            }
        }
        // 如果设备版本低于API 23，无法获取流量统计，返回-1表示异常
        return -1
    }

    /**
     * 获取手机设备从指定时间到结束时间的总移动网络流量
     *
     * @param context 安卓上下文，用于获取系统服务
     * @param startTime 查询起始时间（毫秒）
     * @param endTime 查询结束时间（毫秒），默认为明天的开始时间，为null时按0处理
     * @return 成功返回总流量（单位：字节），若查询失败则返回-1（表示异常）
     */
    fun getDeviceNetworkBytesUntil(
        context: Context,
        startTime: Long,
        endTime: Long? = getNextDayStart(System.currentTimeMillis())
    ): Long {
        // Runs the same query as getDeviceNetworkBytes, but the end defaults to the next local
        // midnight, computed when the call is made, so the window runs through the end of today.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkStatsManager =
                context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
            try {
                val bucket: NetworkStats.Bucket = networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_MOBILE,
                    null,
                    startTime,
                    endTime ?: 0L
                )
                // The sum order differs from getDeviceNetworkBytes, but the result is the same;
                // pre-API-23 devices and failures both give -1.
                return bucket.txBytes + bucket.rxBytes
            } catch (e: Exception) {
                e.printStackTrace()
                return -1
            }
        }
        return -1
    }

    /**
     * 将字节数转换为可读性更好的字符串形式（B, KB, MB, GB）
     *
     * @param bytes 要转换的字节数
     * @param decimal1Decimals 保留的小数位数，默认为1，表示保留1位小数
     * @return 返回转换后的字符串
     */
    fun formatBytes(bytes: Long, decimal1Decimals: Int? = 1): String {
        // 当字节数小于1024时，直接返回字节数和单位
        if (bytes < 1024) {
            // Negative input also lands here, so -1 is shown as "-1B" with no unit scaling.
            return "${bytes}B"
        } else if (bytes < 1024 * 1024) {
            // 当字节数小于1MB时，转换为KB并保留指定的小数位数
            val kb = bytes.toFloat() / 1024
            // The precision is spliced into the pattern, and String.format without a Locale uses
            // the default one, so the separator may be a comma. Example: 1536 bytes gives 1.5 and
            // "1.5KB".
            return String.format("%.${decimal1Decimals}f", kb) + "KB"
        } else if (bytes < 1024 * 1024 * 1024) {
            // 当字节数小于1GB时，转换为MB并保留指定的小数位数
            val mb = bytes.toFloat() / (1024 * 1024)
            // Example: 5,767,168 bytes / 1,048,576 = 5.5, formatted as "5.5MB".
            return String.format("%.${decimal1Decimals}f", mb) + "MB"
        } else {
            // 当字节数大于等于1GB时，转换为GB并保留指定的小数位数
            val gb = bytes.toFloat() / (1024 * 1024 * 1024)
            // 1024 * 1024 * 1024 is 1,073,741,824, which is still within Int range, so the
            // thresholds don't overflow; 1,610,612,736 bytes gives "1.5GB".
            return String.format("%.${decimal1Decimals}f", gb) + "GB"
        }
    }
    /**
     * 转换为 GB（保留指定小数位数）
     */
    fun toGigabytes(bytes: Long, decimalPlaces: Int? = 1): Float {
        // Rounds by formatting and then parsing; Locale.US keeps a dot separator so toFloat can
        // parse it. Example: 3,000,000,000 bytes is 2.794 GB, formatted as "2.8" and returned as
        // 2.8f.
        return String.format(Locale.US, "%.${decimalPlaces}f", bytes.toFloat() / (1024 * 1024 * 1024)).toFloat()
    }

    /**
     * 转换为 MB（保留指定小数位数）
     */
    fun toMegabytes(bytes: Long, decimalPlaces: Int? = 1): Float {
        // The same round trip in MB: 1,572,864 bytes gives 1.5f, and -1 from a failed device query
        // gives -0.0f.
        return String.format(Locale.US, "%.${decimalPlaces}f", bytes.toFloat() / (1024 * 1024)).toFloat()
    }
    /**
     * 获取当前日期字符串
     *
     * @return 当前的日期字符串
     */
    fun getCurrentDateString(): String {
        // Uses the default locale and time zone, with a new formatter for each call; the pattern
        // gives a four-digit year and a two-digit month and day, joined by hyphens.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(Date())
    }

    /** The same date as a property, as the overview tab reads it. */
    @get:JvmName("currentDateString")
    val currentDateString: String
        get() = getCurrentDateString()

    /** Traffic of the listed apps in GB, the unit of the monthly limit. */
    fun getUsedFlow(list: List<AppUsageItem>): Float = toGigabytes(list.sumOf { it.trafficBytes })


    /**
     * 获取今天是当月的第几天
     *
     * @return 当月的第几天
     */
    fun getDayOfMonth(): Int {
        val calendar = Calendar.getInstance()
        calendar.time = Date() // 显式设置当前时间
        // DAY_OF_MONTH is 1-based, so the 15th returns 15; getDailyTrafficThisMonth uses this
        // value as its day count.
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 获取本月每天的流量使用情况列表
     *
     * @param context 上下文对象，用于获取流量信息
     * @return 返回每天的流量使用情况列表
     */
    fun getDailyTrafficThisMonth(context: Context): List<TrafficPeriod> {
        val trafficlist: MutableList<TrafficPeriod> = ArrayList()
        var todayStartTimeStamp = startOfMonth // 初始化为本月的开始时间
        // dayOfWeek holds the day of the month, so on the 15th the loop makes 15 entries, from the
        // 1st through today.
        val dayOfWeek = getDayOfMonth() // 获取今天是当月的第几天

        // 获取每一天的流量
        for (i in 0 until dayOfWeek) {
            val startTimeStamp: Long = todayStartTimeStamp
            // Using getNextDayStart rather than adding 24 hours keeps each window on local
            // midnights, even on days of 23 or 25 hours.
            val nextDayStart: Long = getNextDayStart(startTimeStamp)
            // Today's window ends at tomorrow's midnight, so it holds the traffic so far; a failed
            // query gives -1, which is shown as "-0.0 MB".
            val period = getDeviceNetworkBytes(context, startTimeStamp, nextDayStart)
            val description: String = (i + 1).toString() + "日"
            val startDate: String = formatDateShort(startTimeStamp)

            // The value is MB rounded to one decimal and then given a suffix; for example,
            // 1,572,864 bytes becomes "1.5 MB".
            val trafficPeriod = TrafficPeriod(
                description,
                startDate, toMegabytes(period).toString() + " MB"
            )

            trafficlist.add(trafficPeriod)
            // Each day's end becomes the next day's start, so the windows cover the month without
            // gaps or overlap.
            todayStartTimeStamp = nextDayStart // 更新为下一天的开始时间
        }

        return trafficlist
    }


    /**
     * 获取本月每周的流量使用情况列表
     *
     * @param context 上下文对象，用于获取流量信息
     * @return 返回包含每周流量信息的列表
     */
    fun getWeeklyTrafficThisMonth(context: Context): ArrayList<TrafficPeriod> {
        val trafficList = ArrayList<TrafficPeriod>()
        var startTimeStamp: Long = startOfMonth
        // The loop stops at tomorrow's midnight, so the week that holds today is included.
        val endTimeStamp: Long = getNextDayStart(startOfDay)

        var index = 1

        // 当前周的起始时间小于结束时间
        while (startTimeStamp < endTimeStamp) {
            // 获取本周剩余的天数
            val remainingDays = getRemainingDaysInWeek(startTimeStamp)

            // Example: a month that starts on a Wednesday gives 4 days, ending at Sunday midnight;
            // each later week then runs from Sunday to Sunday. The last week can end after
            // tomorrow's midnight.
            val currentWeekEnd = addDaysToStartOfDay(startTimeStamp, remainingDays)

            // 获取指定时间段内的流量使用情况
            val toGB = toGigabytes(getDeviceNetworkBytes(context, startTimeStamp, currentWeekEnd))

            val description: String =
                "第" + index + "周"
            val startDate: String = formatDateShort(startTimeStamp)
            // The end date shown is the exclusive boundary, the Sunday that starts the next week.
            val endDate: String = formatDateShort(currentWeekEnd)
            val trafficPeriod = TrafficPeriod(
                description,
                "$startDate - $endDate ",
                "$toGB GB"
            )
            trafficList.add(trafficPeriod)

            //移动到下周的开始时间
            startTimeStamp = currentWeekEnd
            index++
        }
        return trafficList
    }

    /**
     * 获取每个月的起始时间戳列表
     *
     * @return 返回包含每个月起始时间戳的列表
     */
    val monthStartTimes: List<Long>
        get() {
            // MONTH is 0-based and the loop runs to startMonth + 1, so in March it yields four
            // starts, January 1 through April 1; the extra boundary closes the current month.
            val startMonth = (Calendar.getInstance())[Calendar.MONTH]
            // 获取当前年份
            val currentYear = (Calendar.getInstance())[Calendar.YEAR]
            val months: MutableList<Long> = ArrayList()
            val calendar = Calendar.getInstance()
            for (month in 0..startMonth + 1) {
                // clear() drops leftover fields, including milliseconds, so each start is exactly
                // local midnight on the 1st. In December, month 12 rolls over to January 1 of the
                // next year under the default lenient Calendar.
                calendar.clear()
                calendar.set(currentYear, month, 1, 0, 0, 0)
                months.add(calendar.timeInMillis)
            }
            return months
        }

    /**
     * 获取今年每个月的流量使用情况
     *
     * @param context 上下文对象，用于获取流量信息
     * @return 返回包含每月流量信息（单位：GB）的列表
     */
    fun getMonthlyTrafficThisYear(context: Context): List<TrafficPeriod> {
        val trafficList: MutableList<TrafficPeriod> = ArrayList()
        val monthStartTimes: List<Long> = this.monthStartTimes
        // 遍历每个月
        for (i in 0 until monthStartTimes.size - 1) {
            val startTimeStamp: Long = monthStartTimes[i]
            // Consecutive starts are paired, so N + 1 starts give N months, January through the
            // current month; the current month ends on the first day of the next month.
            val endTimeStamp: Long = monthStartTimes[i + 1]
            val period = getDeviceNetworkBytes(context, startTimeStamp, endTimeStamp)

            // i + 1 is the calendar month number, since index 0 is January.
            val description: String = (i + 1).toString() + "月"
            val startDate: String = formatDateShort(startTimeStamp)
            // The end date shown is the first day of the following month, the exclusive end.
            val endDate: String = formatDateShort(endTimeStamp)
            trafficList.add(
                TrafficPeriod(
                    description,
                    "$startDate - $endDate ",
                    toGigabytes(period).toString() + " GB"
                )
            )
        }
        return trafficList
    }

    /**
     * 格式化毫秒级时间戳为短日期格式 (MM.dd)
     *
     * @param millis 毫秒级时间戳
     * @return 格式化后的短日期字符串，格式为 "MM.dd"
     */
    fun formatDateShort(millis: Long): String {
        // Uses the default time zone, so the same millis can print as a different day on another
        // device.
        return SimpleDateFormat("MM.dd", Locale.getDefault())
            .format(Date(millis))
    }

    /**
     * 获取从当前时间戳到本周末的天数
     *
     * @param todayStartMillis 今天开始时间戳
     * @return 返回本周剩余的天数
     */
    fun getRemainingDaysInWeek(todayStartMillis: Long): Int {
        // 获取当前时间戳
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = todayStartMillis
        // 周的第一天为星期日，即1
        val firstDayOfWeek: Int = Calendar.SUNDAY

        // 获取当前时间戳的星期几（周日为1，周一为2，...，周六为7）
        val dayOfWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)

        // 本周的天数
        val daysInWeek: Int = 7

        // 计算从当前时间戳到本周末的天数
        val daysRemaining: Int = daysInWeek - (dayOfWeek - firstDayOfWeek) % daysInWeek

        // Example: Wednesday is 4, so 7 - (4 - 1) % 7 = 4, and adding 4 days reaches Sunday;
        // Sunday gives 7 and Saturday gives 1, so the result is never 0.
        return daysRemaining
    }

    /**
     * 获取当前月份的开始时间戳
     *
     * @return 返回当前月份的开始时间戳
     */
    val startOfMonth: Long
        get() {
            // The indexed set below calls set(year, month, day, hour, minute, second) with the
            // assigned 0 as seconds, so the time becomes today's 00:00:00.
            val calendar = Calendar.getInstance()
            // 重置为当日凌晨
            calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] =
                0
            // set() leaves milliseconds untouched, so they are cleared here.
            calendar[Calendar.MILLISECOND] = 0
            // 将日期设置为当月的第一天
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            // Moving the day to the minimum, 1, keeps the midnight time, giving local 00:00:00 on
            // the 1st.
            return calendar.timeInMillis
        }

    /**
     * 获取当前一周的开始时间戳
     *
     * @return 返回当前周的开始时间戳
     */
    val startOfWeek: Long
        get() {
            // Once firstDayOfWeek is Sunday, setting DAY_OF_WEEK to Sunday moves to the Sunday on
            // or before today within the current week.
            val calendar = Calendar.getInstance()
            // 设置每周的第一天为星期日
            calendar.firstDayOfWeek = Calendar.SUNDAY
            // 重置为本周的开始（周日开始）
            calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            // 重置为当日凌晨
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }

    /**
     * 获取传入的时间戳的下一天的 00:00:00
     *
     * @param timestamp 毫秒级时间戳
     * @return 下一天 00:00:00 的时间戳
     */
    fun getNextDayStart(timestamp: Long): Long {
        // Adding one day keeps the time of day, and then the time fields are zeroed, so 23:30 on a
        // month's last day becomes 00:00 on the next month's 1st.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        // 将时间设为明天的凌晨
        calendar.add(Calendar.DAY_OF_MONTH, 1)

        // 将时间设置为凌晨 00:00:00
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis
    }


    /**
     * 获取指定时间戳再往后加 n 天的当天的 00:00:00
     *
     * @param timestamp 毫秒级时间戳
     * @param daysToAdd 要添加的天数
     * @return 新的时间戳，表示指定天数后的凌晨 00:00:00
     */
    fun addDaysToStartOfDay(timestamp: Long, daysToAdd: Int): Long {
        // A daysToAdd of 0 gives the same day's midnight and a negative value moves back;
        // getWeeklyTrafficThisMonth passes 1 to 7.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        // 增加指定的天数
        calendar.add(Calendar.DAY_OF_MONTH, daysToAdd)

        // 将时间设置为凌晨 00:00:00
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis
    }


    /**
     * 获取当天的开始时间戳 (00:00:00)
     *
     * @return 返回当天开始时间戳
     */
    val startOfDay: Long
        get() {
            // Zeroes the time of the current moment in the default time zone;
            // getNextDayStart(startOfDay) is used throughout as tomorrow's midnight.
            val calendar = Calendar.getInstance()

            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            return calendar.timeInMillis
        }


    /**
     * Counts ACTIVITY_RESUMED events for the package over the last 24 hours; each resumed activity
     * counts, so switching between two of the app's activities adds two.
     */
    fun countAppLaunches(context: Context, packageName: String): Int {
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val currentTime = System.currentTimeMillis()
        // 1000 * 60 * 60 * 24 is 86,400,000, which is within Int range, and it is widened when
        // subtracted from the Long time.
        val startTime = currentTime - (1000 * 60 * 60 * 24) // 24小时前
        val usageEvents = usageStatsManager.queryEvents(startTime, currentTime)
        var launchCount = 0
        while (usageEvents.hasNextEvent()) {
            val event = UsageEvents.Event()
            usageEvents.getNextEvent(event)

            // 检查事件类型是否为应用打开
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED &&
                event.packageName != null && event.packageName == packageName
            ) {
                launchCount++
            }
        }
        return launchCount
    }

    /**
     * Gives the same count as countAppLaunches over a window the caller chooses; the list builders
     * use it with their shared start and tomorrow's midnight.
     */
    fun countAppLaunchesInRange(context: Context, packageName: String, startTime: Long, endTime: Long): Int {
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val usageEvents = usageStatsManager.queryEvents(startTime, endTime)
        var launchCount = 0
        while (usageEvents.hasNextEvent()) {
            val event = UsageEvents.Event()
            usageEvents.getNextEvent(event)

            // 检查事件类型是否为应用打开
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED &&
                event.packageName != null && event.packageName == packageName
            ) {
                launchCount++
            }
        }
        return launchCount
    }


    fun isSystemApp(packageInfo: PackageInfo): Boolean {
        // Tests the FLAG_SYSTEM bit; the list builders skip any package where it is set.
        return (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    }

    fun getAppStorageBytes(context: Context, packageName: String): Long {
        // StorageStatsManager needs API 26, so older devices report 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return 0L
        }

        val pm = context.packageManager
        val info: ApplicationInfo = try {
            pm.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // 包不存在
            return 0L
        }

        // Only the default internal volume is queried, and queryStatsForUid totals every package
        // that shares the uid.
        val storageStatsManager = context.getSystemService(StorageStatsManager::class.java)
        val uuid = StorageManager.UUID_DEFAULT

        val stats: StorageStats = try {
            storageStatsManager.queryStatsForUid(uuid, info.uid)
        } catch (e: Exception) {
            // 权限问题或其他异常，返回0
            return 0L
        }
        // The sum is data and app size; data already includes cache.
        return stats.dataBytes + stats.appBytes
    }


    /**
     * 获取应用的前台使用时间（不包括后台运行的时间）。
     *
     * @param context     Android上下文对象，用于获取系统服务。
     * @param packageName 目标应用的包名
     * @return 应用的前台使用时间（毫秒）
     */
    fun getAppForegroundTime(context: Context, packageName: String, startTimestamp: Long): Long {
        // The window end is fixed to tomorrow's midnight regardless of startTimestamp.
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        // 获取开始和结束时间
        val endTime = getNextDayStart(startOfDay) // 1天后的开始时间戳
        var totalTimeInForeground: Long = 0

        // 获取使用统计信息
        val usageStatsList = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            startTimestamp,
            endTime
        )
        // INTERVAL_BEST can return several entries for one package; each is kept only if its
        // lastTimeUsed lies in the window and its packageName matches, and the kept totals are
        // added. Example: matches of 60,000 and 30,000 ms give 90,000.
        if (usageStatsList != null) {
            for (usageStats in usageStatsList) {
                if ((startTimestamp <= usageStats.lastTimeUsed) && (usageStats.lastTimeUsed <= endTime)) {
                    if ((usageStats.packageName == packageName)) {
                        totalTimeInForeground += usageStats.totalTimeInForeground
                        // 获取应用使用前台时间
                    }
                }
            }
        }
        return totalTimeInForeground
    }

    /**
     * 获取应用的总流量使用情况，并按流量从大到小排序
     *
     * @param context Android 应用上下文
     * @return 应用使用流量及其他相关信息的列表，按流量从大到小排序
     */
    fun getAppTrafficList(context: Context, startTimestamp: Long, nextDayStart: Long? = 0L): List<AppUsageItem> {
        // 获取包管理器
        val packageManager = context.packageManager
        // 获取设备上所有应用的列表
        val installedApps = packageManager.getInstalledPackages(0)
        // 创建应用信息列表
        val appInfoList: MutableList<AppUsageItem> = ArrayList()

        // Several system queries run for each installed package, so the cost grows with the
        // package count.
        for (packageInfo in installedApps) {
            if (isSystemApp(packageInfo)) {
                continue
            }
            val appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
            val packageName = packageInfo.packageName
            val appIcon = packageInfo.applicationInfo.loadIcon(packageManager)
            // A null or non-positive nextDayStart, including the default 0L, selects tomorrow's
            // midnight; any positive value is used as given.
            val nextDayEnd = if ((nextDayStart ?: 0L) <= 0) {
                getNextDayStart(startOfDay)
            } else {
                nextDayStart ?: 0L
            }
            val trafficBytes = getAppNetworkBytes(context, packageName, startTimestamp, nextDayEnd)
            // Apps with 1024 bytes or less are dropped before the launch and foreground queries
            // run, so those queries are made only for kept apps.
            if (trafficBytes > 1024) {
                val launchCount: Int = countAppLaunchesInRange(context, packageName, startTimestamp, nextDayEnd)
                val foregroundTime: Long = getAppForegroundTime(context, packageName, startTimestamp)

                val appUsageItem = AppUsageItem(
                    appName,
                    packageName,
                    appIcon,
                    trafficBytes,
                    launchCount,
                    foregroundTime
                )
                appInfoList.add(appUsageItem)
            }
        }
        // 按流量从大到小排序
        if (appInfoList.size > 1) {
            // Collections.sort is stable, so apps with equal traffic keep the order that
            // getInstalledPackages returned.
            Collections.sort(appInfoList, TrafficComparator())
        }
        return appInfoList
    }

    /**
     * 获取应用的打开次数统计信息，并按打开次数从大到小排序
     *
     * @param context Android 应用上下文
     * @return 应用打开次数及其他相关信息的列表，按打开次数从大到小排序
     */
    fun getAppLaunchList(context: Context, startTimestamp: Long): List<AppUsageItem> {
        // 获取包管理器
        val packageManager = context.packageManager

        // 获取设备上所有应用的列表
        val installedApps = packageManager.getInstalledPackages(0)

        // 创建应用信息列表
        val appInfoList: MutableList<AppUsageItem> = ArrayList()

        for (packageInfo in installedApps) {
            if (isSystemApp(packageInfo)) {
                continue
            }
            val appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
            val packageName = packageInfo.packageName
            val appIcon = packageInfo.applicationInfo.loadIcon(packageManager)
            // 获取应用网络的流量
            val nextDayEnd = getNextDayStart(startOfDay)
            // Traffic is computed for every package, even the ones the launch filter drops.
            val trafficBytes = getAppNetworkBytes(context, packageName, startTimestamp, nextDayEnd)
            // The filter uses the range from startTimestamp, the same as the traffic.
            val launchCount: Int = countAppLaunchesInRange(context, packageName, startTimestamp, nextDayEnd)
            // Only apps resumed at least once in the window are kept.
            if (launchCount > 0) {
                val appUsageItem = AppUsageItem(
                    appName,
                    packageName,
                    appIcon,
                    trafficBytes,
                    launchCount,
                    getAppForegroundTime(context, packageName, startTimestamp)
                )
                appInfoList.add(appUsageItem)
            }
        }
        // Lists of 0 or 1 items skip sorting; longer ones go to LaunchCountComparator, most
        // launches first.
        if (appInfoList.size > 1) {
            // 按打开次数从大到小排序
            Collections.sort(appInfoList, LaunchCountComparator())
        }
        return appInfoList
    }

    /**
     * 获取应用的使用时间统计信息，并按使用时间从大到小排序
     *
     * @param context Android 应用上下文
     * @return 应用使用时间及其他相关信息的列表，按使用时间从大到小排序
     */
    fun getAppUsageSummary(context: Context, startTimeStamp: Long): List<AppUsageItem> {
        // 获取包管理器
        val packageManager = context.packageManager

        // 获取设备上所有应用的列表
        val installedApps = packageManager.getInstalledPackages(0)

        // 创建应用信息列表
        val appInfoList: MutableList<AppUsageItem> = ArrayList()

        for (packageInfo in installedApps) {
            if (isSystemApp(packageInfo)) {
                continue
            }
            val appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
            val packageName = packageInfo.packageName
            val appIcon = packageInfo.applicationInfo.loadIcon(packageManager)
            // 获取应用网络的流量
            val nextDayStart = getNextDayStart(startOfDay)
            // Traffic, foreground time and storage are all queried for every package before the
            // filter runs.
            val trafficBytes = getAppNetworkBytes(context, packageName, startTimeStamp, nextDayStart)
            val foregroundTime = getAppForegroundTime(context, packageName, startTimeStamp)
            val storageBytes = getAppStorageBytes(context, packageName)
            // Only apps with foreground time above zero are kept. Their launches are counted over
            // the same range as the traffic.
            if (foregroundTime > 0) {
                val launchCount = countAppLaunchesInRange(context, packageName, startTimeStamp, nextDayStart)
                val appUsageItem = AppUsageItem(
                    appName,
                    packageName,
                    appIcon,
                    trafficBytes,
                    launchCount,
                    foregroundTime,
                    storageBytes
                )
                appInfoList.add(appUsageItem)
            }
        }
        // UsageTimeComparator puts the longest foreground time first, and the stable sort keeps
        // ties in install order.
        if (appInfoList.size > 1) {
            // 按使用时间从大到小排序
            Collections.sort(appInfoList, UsageTimeComparator())
        }
        return appInfoList
    }


    /**
     * 获取应用的存储使用情况，并按存储大小从大到小排序
     *
     * @param context Android 应用上下文
     * @return 应用使用时间及其他相关信息的列表，按存储从大到小排序
     */
    fun getAppStorageList(context: Context, startTimeStamp: Long): List<AppUsageItem> {
        // 获取包管理器
        val packageManager = context.packageManager
        // 获取设备上所有应用的列表
        val installedApps =
            packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES)
        val appInfoList: MutableList<AppUsageItem> = ArrayList()
        for (packageInfo in installedApps) {
            if (isSystemApp(packageInfo)) {
                continue
            }
            val appName = packageInfo.applicationInfo.loadLabel(packageManager).toString()
            val packageName = packageInfo.packageName
            val appIcon = packageInfo.applicationInfo.loadIcon(packageManager)
            // 获取应用网络的流量
            val nextDayEnd = getNextDayStart(startOfDay)
            val trafficBytes = getAppNetworkBytes(context, packageName, startTimeStamp, nextDayEnd)
            // A 0 from getAppStorageBytes, as on pre-API-26 devices, fails the check below, so the
            // list is then empty.
            val storageBytes = getAppStorageBytes(context, packageName)
            // The 1 KB threshold applies to the data and app size returned by getAppStorageBytes.
            if (storageBytes > 1024) {
                val launchCount = countAppLaunchesInRange(context, packageName, startTimeStamp, nextDayEnd)
                // The launch and foreground queries run only for apps that pass the storage check.
                val foregroundTime = getAppForegroundTime(context, packageName, startTimeStamp)
                val appUsageItem = AppUsageItem(
                    appName,
                    packageName,
                    appIcon,
                    trafficBytes,
                    launchCount,
                    foregroundTime,
                    storageBytes
                )
                appInfoList.add(appUsageItem)
            }
        }
        // 按存储大小从大到小排序
        if (appInfoList.size > 1) {
            Collections.sort(appInfoList, StorageComparator())
        }
        return appInfoList
    }

    /**
     * 将毫秒时间戳转换为人类可读的时间格式
     *
     * @param timestamp 毫秒时间戳
     * @return 格式化的时间字符串
     */
    fun formatDuration(timestamp: Long): String {
        // 转换为秒
        val seconds = timestamp / 1000

        // Examples: 500 gives "500ms", 45,000 gives "45s", 125,000 is 125 s and gives "2min5s",
        // and 3,725,000 is 3725 s and gives "1h2min5s".
        return when {
            // Negative input also matches here, so -5 prints as "-5ms".
            seconds < 1 -> "${timestamp}ms"
            seconds < 60 -> "${seconds}s"
            seconds < 3600 -> "${seconds / 60}min${seconds % 60}s"
            else -> "${seconds / 3600}h${(seconds % 3600) / 60}min${seconds % 60}s"
        }
    }
}
