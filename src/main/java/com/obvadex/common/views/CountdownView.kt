/*
 * Shows a minutes, seconds and two-digit millisecond countdown in inflated text views, driven by a
 * Handler that re-posts message 1 every interval milliseconds. Each tick recomputes the remaining
 * time from SystemClock.elapsedRealtime against startTime, so late messages add no drift. It then
 * notifies the listener and redraws. XML attributes set backgrounds, text size, colours and a
 * duration in minutes, and can start the countdown during construction. start() does nothing
 * unless that duration was positive, and stop() or detaching from the window drops pending
 * messages.
 */
package com.obvadex.common.views

import ad.log.core.StringDecoder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.obvadex.common.R
import java.lang.ref.WeakReference

class CountdownView : LinearLayout {

    /**
     * onTick gets the total and remaining time in milliseconds on each tick that still has time
     * left; onFinish is called once when the remaining time reaches zero or below.
     */
    interface CountdownListener {
        /**
         * 每到走个间隔时间的回调。
         * @param totalTime 总时间。
         * @param remainingTime 剩余时间。
         */
        fun onTick(totalTime: Long, remainingTime: Long)

        /**
         * 时间走完的回调。
         */
        fun onFinish()
    }

    /**
     * 内部倒计时的Handler。
     */
    class CountdownHandler(countdownView: CountdownView) : Handler() {

        /**
         * Holds the view weakly so a queued message does not keep a detached view alive; once the
         * view is collected, messages are ignored and the loop ends.
         */
        private var viewRef = WeakReference<CountdownView>(countdownView)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val countView = viewRef.get()
                if (null != countView) {
                    // The elapsed time is measured from startTime on every tick instead of summing
                    // intervals, so with total 60000 and 59990 elapsed the remaining time is 10
                    // even if some ticks were late.
                    val timeIncrement = SystemClock.elapsedRealtime() - countView.startTime;
                    val remainingTime = countView.totalTime - timeIncrement
                    // When nothing remains, no new message is sent, so onFinish fires once per run
                    // and the loop stops.
                    if (remainingTime > 0) {
                        countView.finished = false
                        // 回调给监听者。
                        countView.listener?.onTick(countView.totalTime, remainingTime)
                        // Display updates.
                        countView.updateDisplay(remainingTime)
                        // Timed tasks.
                        val message = Message()
                        message.what = 1
                        // Re-posting with what = 1 keeps the loop going; stop() clears it by
                        // removing these messages.
                        sendMessageDelayed(message, countView.interval)
                    } else {
                        // Time countdown is complete.
                        countView.finished = true
                        // 回调给监听者。
                        countView.listener?.onFinish()
                    }
                }
            }
        }
    }

    /**
     * 回调监听。
     */
    private var listener: CountdownListener? = null

    /**
     * 时间间隔。
     */
    private var interval = 20L;

    /**
     * 是否结束。
     */
    private var finished: Boolean = false

    /**
     * 内部处理器。
     */
    private var handler: CountdownHandler? = CountdownHandler(this)

    /**
     * 默认颜色。
     */
    private var defaultColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /*分钟的 TextView*/
    private var minuteView: TextView? = null

    /*秒钟的 TextView*/
    private var secondView: TextView? = null

    /*冒号的 TextView*/
    private var colonOne: TextView? = null

    /*冒号的 TextView*/
    private var colonTwo: TextView? = null

    /*毫秒的 TextView,暂时作显示，不作计数。*/
    private var millisecondView: TextView? = null

    /*总时间*/
    private var totalTime: Long = 0

    /*开始时间*/
    private var startTime: Long = 0

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("ResourceAsColor")
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below search inside it.
        val contentView = LinearLayout.inflate(context, R.layout.common_countdown_layout, this)
        minuteView = contentView.findViewById(R.id.minute)
        secondView = contentView.findViewById(R.id.second)
        colonOne = contentView.findViewById(R.id.colon_one)
        colonTwo = contentView.findViewById(R.id.colon_two)
        millisecondView = contentView.findViewById(R.id.millisecond)

        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.CountdownView)
        typedArray?.let {
            val automatically = it.getBoolean(R.styleable.CountdownView_automatically, false)
            //默认时间是0秒钟。
            val time = it.getInt(R.styleable.CountdownView_time, 0)

            val minuteBg = it.getDrawable(R.styleable.CountdownView_text_view_minute_bg)
            minuteView?.background = minuteBg

            val secondBg = it.getDrawable(R.styleable.CountdownView_text_view_second_bg)
            secondView?.background = secondBg

            val millisecondBg = it.getDrawable(R.styleable.CountdownView_text_view_millisecond_bg)
            millisecondView?.background = millisecondBg

            // A dimension of 0 is treated as unset, so the layout's own text sizes are kept; the
            // value is already in pixels, hence COMPLEX_UNIT_PX.
            val textSize = it.getDimension(R.styleable.CountdownView_c_text_size, 0.0F)
            if (textSize != 0.0F) {
                minuteView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                secondView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                millisecondView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            // Each colour falls back to defaultColor when its attribute is missing; both colons
            // share one colour.
            val minuteColor = it.getColor(R.styleable.CountdownView_text_view_minute_color, defaultColor)
            minuteView?.setTextColor(minuteColor)
            val secondColor = it.getColor(R.styleable.CountdownView_text_view_second_color, defaultColor)
            secondView?.setTextColor(secondColor)
            val mColor = it.getColor(R.styleable.CountdownView_text_view_millisecond_color, defaultColor)
            millisecondView?.setTextColor(mColor)
            val colonColor = it.getColor(R.styleable.CountdownView_colon_color, defaultColor)
            colonOne?.setTextColor(colonColor)
            colonTwo?.setTextColor(colonColor)

            // 总时间单位分钟转化为毫秒计算。
            totalTime = time.times(60L).times(1000L)
            // 如果配置的自动计时生效。
            if (automatically && time > 0) {
                // The time attribute is in minutes, so 2 becomes 120000 ms above; start() sets
                // startTime again itself.
                startTime = SystemClock.elapsedRealtime()
                start()
            }
        }
        typedArray?.recycle()
    }

    /**
     * 开始计时。
     */
    public fun start() {
        // With totalTime 0, nothing is posted, so start on a view without a positive time
        // attribute does nothing.
        if (totalTime > 0) {
            startTime = SystemClock.elapsedRealtime()
            val message = Message()
            message.what = 1
            handler?.sendMessage(message)
        }
    }

    /**
     * 停止计时。
     */
    public fun stop() {
        // Also runs on detach; after stop the listener gets neither onTick nor onFinish.
        handler?.apply {
            // 移除任务
            this.removeMessages(0)
            // 移除任务
            this.removeMessages(1)
            // 移除任务
            this.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 更新显示。
     */
    @SuppressLint("")
    private fun updateDisplay(millis: Long) {
        // 计算当前距离总时间的分钟数。
        val remainTimeMinute = (millis.div(1000L)).div(60)

        // Minutes below 10 get a decoded string prefix; larger values are shown as they are. For
        // 125345 ms this gives 2 minutes, 5 seconds and a 345 ms remainder.
        if (remainTimeMinute < 10) {
            minuteView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainTimeMinute
        } else {
            minuteView?.text = "${remainTimeMinute}"
        }

        // 除开分钟数还剩下的秒数。
        val remainTimeSecond = (millis.div(1000L)) - remainTimeMinute.times(60)
        if (remainTimeSecond < 10) {
            secondView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainTimeSecond
        } else {
            secondView?.text = "${remainTimeSecond}"
        }

        // 计算毫秒数。
        var ms = (millis - remainTimeMinute.times(60000) - remainTimeSecond.times(1000)).toString()
        // Only the first two digits of the millisecond remainder are kept, so 345 is shown as 34.
        if (ms.length > 2) {
            ms = ms.substring(0, 2)
        }
        millisecondView?.text = ms
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes queued tick messages so a view that has left the window stops updating.
        stop()
    }

    /**
     * 设置监听回调。
     */
    public fun setCountdownViewListener(listener: CountdownListener) {
        // Replaces any earlier listener; only one is called.
        this.listener = listener
    }
}
