/*
 * Fills a header made of an icon, a title and a subtitle with the result of one of several
 * functions. dispatchFinishAction maps a tag string to one of the show methods. Each show method
 * sets the icon and writes decoded text into the two text views. Some of them mix in numbers read
 * from PreferenceUtil and style those numbers with spans. Every method writes through binding, so
 * none may run before inflation finishes, and the hidden subtitle or 10sp text size that some
 * methods set stays on this view for later calls, because no method resets them.
 */
package com.quatatec.cleanking.ui.finish.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.innobi.cleanpro.R
import com.innobi.cleanpro.databinding.ItemFinishHeadViewLayoutBinding
import com.quatatec.cleanking.utils.AndroidUtil
import com.quatatec.cleanking.utils.update.PreferenceUtil
import ad.log.core.StringDecoder

class FinishHeadView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Assigned only in onFinishInflate. Touching it earlier, for example by calling a show method
     * on a view built outside XML inflation, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemFinishHeadViewLayoutBinding

    fun showDefaultOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun refreshOkState() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.functionSubTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }


    fun showBlankOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun showVirusResult() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_virus)
        // No other method here sets the subtitle back to VISIBLE, so it stays hidden for any later
        // result shown on this same view.
        binding.functionSubTitle.visibility = View.GONE
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun dispatchFinishAction(funcTag: String) {
        // Branches are tried top to bottom and the first decoded tag equal to funcTag wins. Later
        // branches with an equal tag are never reached. There is no else branch, so an unknown tag
        // leaves the header as it was.
        when (funcTag) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showCompletedOk()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showOneKeySpeed()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showCleanStorage()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showNotificationResult()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showWeixinResult()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showCleanStorage()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showDefaultOk()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showCoolResult()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showSimpleOk()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showBlankOk()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showVirusResult()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showCleanStorage()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showSpeedNetwork()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showOkIdle()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                refreshOkState()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showPowerResult()
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                showOkDone()
            }
        }
    }


    fun showSimpleOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.functionSubTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @SuppressLint("SetTextI18n")
    fun showCoolResult() {
        // The cool count is turned into text so that it can be found again inside the assembled
        // title by indexOf.
        val temperature = PreferenceUtil.getCleanCoolNum().toString()
        val unt = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        binding.functionIcon.setImageResource(R.mipmap.finish_icon_cold)
        var textStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + temperature + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ssBuilder = SpannableString(textStr)
        val styleSpan = StyleSpan(Typeface.BOLD)
        // indexOf returns the first occurrence. If the decoded prefix contained the same digits,
        // bolding would start inside the prefix.
        val temperatureStart = textStr.indexOf(temperature, 0)
        // The bold span runs to the end of the string, so it covers the temperature and the
        // decoded suffix after it. For example, with a prefix of 6 characters, temperature "36"
        // and a suffix of 2, the title has 10 characters and the span is 6 to 10.
        val temperatureEnd = textStr.length
        ssBuilder.setSpan(styleSpan, temperatureStart, temperatureEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) // Set boldface midway through

        binding.functionTitle.setText(ssBuilder)

        // The subtitle starts with the unit string, and the bold span below runs from index 0 up
        // to the first occurrence of another decoded string.
        textStr = unt + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ssBuilder1 = SpannableString(textStr)
        ssBuilder1.setSpan(styleSpan, 0, textStr.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0), Spanned.SPAN_INCLUSIVE_EXCLUSIVE) // Set boldface midway through
        binding.functionSubTitle.setText(ssBuilder1)
    }

    fun showPowerResult() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_power)
        binding.functionTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    fun showCompletedOk() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.functionSubTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun showOkDone() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.functionSubTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @SuppressLint("SetTextI18n")
    fun showSpeedNetwork() {
        // value is used as a string, and its length decides how many leading characters get the
        // larger size.
        val value = PreferenceUtil.getSpeedNetworkValue()
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)

        val textStr = value + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ssb = SpannableString(textStr)
        // SizeUtils.dp2px turns 30dp into pixels, because AbsoluteSizeSpan built this way takes a
        // pixel size. Only the number gets this size, while the trailing decoded text keeps the
        // view's size.
        val absoluteSizeSpan = AbsoluteSizeSpan(SizeUtils.dp2px(30f))
        ssb.setSpan(absoluteSizeSpan, 0, value.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.functionTitle.text = ssb

        binding.functionSubTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The Kotlin textSize setter calls setTextSize(float), which reads the value as sp. This
        // 10sp size remains for later calls on this view.
        binding.functionSubTitle.textSize = 10f
    }

    fun showCleanStorage() {
        val value = PreferenceUtil.getCleanStorageNum()
        // The stored value must hold the decoded separator. Without it split returns one element
        // and list[1] throws IndexOutOfBoundsException, and any parts after the second are
        // ignored.
        val list = value.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val data = list[0]
        val unt = list[1]
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        val text = data + unt
        // The range 0 to data.length covers just the number. For example, a stored "12.5" plus
        // unit "MB" gives text "12.5MB" and range 0 to 4, passed with factor 2f.
        val textStr = AndroidUtil.zoomText(text, 2f, 0, data.length)
        binding.functionTitle.setText(textStr)
        binding.functionSubTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.functionSubTitle.textSize = 10f
    }

    fun showWeixinResult() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_weixin)
        binding.functionTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.functionSubTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun showOneKeySpeed() {
        val value = PreferenceUtil.getOneKeySpeedNum()
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_speedup)
        // The text is built as decoded prefix, then the number, then a literal "%" as the last
        // character.
        var textStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + "%"
        val ssBuilder = SpannableString(textStr)
        val styleSpan = StyleSpan(Typeface.BOLD)
        // The start is length minus 1 minus value.length and the end is length minus 1, so the
        // bold covers the number but not the "%". For example, a prefix of 5 and value "23" give
        // length 8 and a span of 5 to 7.
        ssBuilder.setSpan(styleSpan, textStr.length - 1 - value.length, textStr.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) // Set boldface midway through
        binding.functionTitle.setText(ssBuilder)
        binding.functionSubTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun showOkIdle() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_ok)
        binding.functionTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.functionSubTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun showNotificationResult() {
        binding.functionIcon.setImageResource(R.mipmap.finish_icon_notification)
        binding.functionTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.functionSubTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // attachToRoot is true, so the inflated layout is added as a child of this LinearLayout.
        // This runs after any XML children have been inflated, so it is appended after them.
        binding = ItemFinishHeadViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
