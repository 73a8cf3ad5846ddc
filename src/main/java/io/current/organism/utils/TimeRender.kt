/*
 * Formats, parses and compares dates and durations through SimpleDateFormat and Calendar. Each
 * formatter builds a new SimpleDateFormat from a pattern held in one of the mutable fields below
 * at call time, so reassigning a field changes every later result. The one shared state,
 * formatBuilder, is assigned by getDate and dateCompare, and only dateCompare reads it back. The
 * other helpers work out year and month bounds, day offsets, elapsed-minute checks and clock-style
 * duration text, and GetTime fills an EditText from a date-picker dialog.
 */
package io.current.organism.utils

import ad.log.core.StringDecoder
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.widget.EditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeRender {

    /**
     * Each pattern field is a var, so callers can replace it; formatters read it on every call
     * rather than caching a formatter.
     */
    var DEFAULT_FORMAT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var DEFAULT_FORMAT_MM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var DEFAULT_FORMAT_DAY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var DEFAULT_FORMAT_MONTH_DAY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var DEFAULT_FORMAT_LINE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var DEFAULT_FORMAT_TIME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var DEFAULT_FORMAT_DOT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var ALL_FORMAT_LINE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var ALL_FORMAT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var TIME_FORMAT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var DEFAULT_FORMAT_SHOW: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Holds the formatter most recently built by getDate or dateCompare.
     */
    private var formatBuilder: SimpleDateFormat? = null

    @Throws(ParseException::class)
    fun parseStringDate(dateNew:String?, format:String?):Date{
        val fmt = SimpleDateFormat(format)
        // Throws ParseException when the text does not match the pattern.
        return fmt.parse(dateNew)
    }

    /**
     * @param time long型的秒值
     * @return 指定格式的字符串
     */
    fun formatDate(time:Long, format:String?):String{
        val fmt = SimpleDateFormat(format)
        // The input is in seconds, so it is scaled to milliseconds; 1700000000 becomes the Date at
        // 1700000000000 ms.
        return fmt.format(Date(time * 1000))
    }

    /**
     * @param date 日期
     * @return 指定格式的字符串
     */
    fun formatDate(date: Date?, format: String?): String {
        val fmt = SimpleDateFormat(format)
        return fmt.format(date)
    }

    //获取当前时间
    fun getDate():String{
        return getDate(ALL_FORMAT_LINE)
    }

    //获取指名格式的字符串日期
    fun getDate(format:String?):String{
        val fmt = SimpleDateFormat(format)
        formatBuilder = fmt
        return fmt.format(Date())
    }

    /**
     * @return 日期对象
     */
    fun getCurrYearFirst(year:Int):Date {
        val calendar = Calendar.getInstance()
        // Clearing every field before setting the year leaves midnight on January 1 of that year.
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        return calendar.time
    }


    /**
     * @return 日期对象
     */
    //获取某年最后一天日期
    fun getCurrYearLast(year:Int):Date {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        //设置为12月31日
        calendar.roll(Calendar.DAY_OF_YEAR, -1)
        return calendar.time
    }

    private var nqMonth: String? = null
    private var nqDay: String? = null

    @SuppressLint("SetTextI18n")
    fun GetTime(context: Context?, data: String, editText: EditText) {
        // The text must split into at least three integer parts in year, month, day order, or
        // indexing or toInt throws.
        val s = data.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val ye = s[0].toInt()
        // DatePickerDialog counts months from zero, so March arrives as 2; the listener adds the 1
        // back before writing the text.
        val mo = s[1].toInt() - 1
        val da = s[2].toInt()
        DatePickerDialog(context!!, DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            nqMonth = if (month + 1 < 10) StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (month + 1) else (month + 1).toString()
            nqDay = if (dayOfMonth < 10) StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dayOfMonth else dayOfMonth.toString()
            editText.setText("$year-$nqMonth-$nqDay")
        }, ye, mo, da).show()
    }

    /**
     * 判断时间是否过期
     * @param adPreLoadTime 上一次广告加载的时间
     * @param outMin 分钟个数
     * @return 是否过期
     */
    fun isOverspedMin(adPreLoadTime: Long, outMin: Int): Boolean {
        // Minutes are truncated by integer division: 90 seconds elapsed gives 1, which is not over
        // an outMin of 1. A non-positive load time always gives false.
        return (System.currentTimeMillis() - adPreLoadTime) / (1000 * 60) > outMin && adPreLoadTime > 0
    }

    //时间是否超出指定分钟
    fun isOverspedMin2(adPreLoadTime: Long, outMin: Int): Boolean {
        // Unlike isOverspedMin, a load time of zero counts as already over the limit.
        if (adPreLoadTime == 0L) {
            return true
        }
        return (System.currentTimeMillis() - adPreLoadTime) / (1000 * 60) > outMin
    }

    //时间差天数
    fun dateCompare(startTime: String?, endTime: String?): Int {
        // Replaces the shared formatter with one built from DEFAULT_FORMAT and uses it for both
        // dates.
        formatBuilder = SimpleDateFormat(DEFAULT_FORMAT)
        var start: Date? = null
        var end: Date? = null
        try {
            start = formatBuilder!!.parse(startTime)
            end = formatBuilder!!.parse(endTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // an unreadable date gives no difference
        if (start == null || end == null) return 0
        // Whole days are truncated toward zero: 36 hours apart gives 1, and end before start gives
        // a negative count.
        val cha = (end!!.time - start!!.time) / (1000 * 60 * 60 * 24)
        return cha.toInt()
    }

    //时间加减天数
    fun getDateAfter(date: Date, day: Int): String {
        val cal = Calendar.getInstance()
        cal.setTime(date)
        // The lenient calendar carries an overflowing day into later months: January 30 plus 5
        // becomes February 4.
        cal[Calendar.DATE] = cal[Calendar.DATE] + day
        return formatDateDot(cal.time)
    }

    fun getDayNew(): String = formatDate(Calendar.getInstance().time)

    fun getMonthStart(): String{
        val pCal = GregorianCalendar()
        // Day 1 of the current month, keeping the current time of day.
        pCal[Calendar.DAY_OF_MONTH] = 1
        return formatDate(pCal.time)
    }

    fun getMonthEnd(): String {
        val pCal = GregorianCalendar()
        pCal.add(Calendar.MONTH, 1)
        // After moving one month ahead, day 0 falls back to the last day of the current month,
        // such as January 31 when starting in January.
        pCal[Calendar.DAY_OF_MONTH] = 0
        return formatDate(pCal.time)
    }

    /**
     * @param date 日期
     * @return 指定格式的字符串
     */
    fun formatDate(date: Date?): String {
        val fmt = SimpleDateFormat(DEFAULT_FORMAT)
        return fmt.format(date)
    }

    //按 DEFAULT_FORMAT_DOT 格式化日期
    fun formatDateDot(date: Date?): String {
        val fmt = SimpleDateFormat(DEFAULT_FORMAT_DOT)
        return fmt.format(date)
    }

    /**
     * @param date 日期
     * @return 指定格式的字符串
     */
    fun formatDay(date: Date?): String {
        val fmt = SimpleDateFormat(DEFAULT_FORMAT_DAY)
        return fmt.format(date)
    }

    fun formatDurationTime(duration:Long):String {
        // Seconds left after whole minutes: 125000 ms gives 2 minutes and 125 minus 120, that is 5
        // seconds.
        return String.format(
            Locale.getDefault(), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(duration)
            )
        )
    }

    /**
     * @param date 日期
     * @return 指定格式的字符串
     */
    fun formatMonthDay(date: Date?): String {
        val fmt = SimpleDateFormat(DEFAULT_FORMAT_MONTH_DAY)
        return fmt.format(date)
    }

    /**
     * @param date 日期
     * @return 指定格式的字符串
     */
    fun formatTime(date: Date?): String {
        val fmt = SimpleDateFormat(TIME_FORMAT)
        return fmt.format(date)
    }

    fun ms2HMS(ms: Int): String {
        // Milliseconds are truncated to whole seconds, then split into hours, minutes and seconds:
        // 3725000 ms gives 1, 2 and 5.
        var s = (ms / 1000)
        val h = s / 3600
        s %= 3600
        val m = s / 60
        s %= 60
        val nH = h.toString()
        val nM = m.toString()
        val nS = s.toString()
        // Each part below 10 gets the decoded prefix string in front of it; larger parts are
        // written unchanged.
        return "${if(h < 10) StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nH else nH}:${if(m < 10) StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nM else nM}:${if(s < 10) StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nS else nS}"
    }
}
