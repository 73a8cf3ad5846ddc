/*
 * Converts between epoch milliseconds and formatted strings with a US-locale SimpleDateFormat,
 * counts calendar days between two instants, and classifies a time against today. Format and parse
 * failures become an empty string or 0 instead of exceptions. isSameDay compares two stampToDate
 * results, and getTimeRelation builds on isSameDay, so all of them use the default time zone.
 */
package nu.vellania.catalyst.base.utils

import ad.log.core.lLLiIlliLIIiLLllLIiIILliiIllILIiLiL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CDateUtils {

    const val SECOND = 1000L
    const val MINUTE = 1000 * 60L
    const val HOUR = 1000 * 60 * 60L
    const val DAY = 1000 * 60 * 60 * 24L

    /**
     * Returns an empty string when the pattern is invalid, so callers such as isSameDay must treat
     * an empty result as failure.
     */
    fun stampToDate(stap: Long, type: String): String {
        return try {
            val sdf = SimpleDateFormat(type, Locale.US)
            val date = Date(stap)
            sdf.format(date)
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * Any parse failure, including a null parse result, returns 0 rather than throwing.
     */
    fun dateToStamp(time: String, type: String): Long {
        return try {
            val sdf = SimpleDateFormat(type, Locale.US)
            return sdf.parse(time).time
        } catch (e: Exception) {
            0
        }

    }

    /**
     * Truncates both instants to local midnight and divides the gap by one day; rounding absorbs
     * daylight-saving days of 23 or 25 hours. Example: day 1 at 22:00 to day 3 at 01:00 gives 2,
     * and an end before the start gives a negative count.
     */
    fun daysBetween(startTime: Long, endTime: Long): Int {
        val startDate = Calendar.getInstance()
        startDate.timeInMillis = startTime
        val endDate = Calendar.getInstance()
        endDate.timeInMillis = endTime
        // Set both dates to 00:00:00 to ensure we compare dates correctly
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)
        startDate.set(Calendar.SECOND, 0)
        startDate.set(Calendar.MILLISECOND, 0)

        endDate.set(Calendar.HOUR_OF_DAY, 0)
        endDate.set(Calendar.MINUTE, 0)
        endDate.set(Calendar.SECOND, 0)
        endDate.set(Calendar.MILLISECOND, 0)

        val diff = endDate.timeInMillis - startDate.timeInMillis
        return Math.round(diff / (24.0 * 60 * 60 * 1000)).toInt()
    }

    fun getCurrentTime(): String {
        return SimpleDateFormat(
            lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf())
        ).format(Date())
    }



    /**
     * 给定一个时间戳：不是同一天返回 2；是同一天时，当前时间在 18 点前返回 0，否则返回 1
     */
    fun getTimeRelation(attrTime: Long): Int {

        val ct = System.currentTimeMillis()

        // A different calendar day returns 2; otherwise only the current hour decides, and the
        // hour of attrTime is ignored.
        if (!isSameDay(attrTime, ct)) {
            return 2
        } else {

            val calendar = Calendar.getInstance()

            calendar.timeInMillis = ct
            val get = calendar[Calendar.HOUR_OF_DAY]

            val beforeEvening = get >= 0 && get < 18
            return if (beforeEvening) 0 else 1
        }
    }

    fun isSameDay(targetMills: Long, currentMills: Long = System.currentTimeMillis()): Boolean {
        try {

            val currentData = stampToDate(currentMills, lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()))
            val targetData = stampToDate(targetMills, lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()))
            if (currentData.isNotEmpty() && targetData.isNotEmpty() && targetData == currentData) {
                return true
            }

        } catch (e: Exception) {

        }
        return false
    }
}
