/*
 * Shows a full-width, non-cancelable privacy consent dialog and reports the user's choice to the
 * caller as a Boolean. setupViews fills in a greeting with the app name and a styled paragraph
 * with two clickable spans. Each span opens WebViewActivity with the agreement or policy URL,
 * picked by comparing the APK channel. Only the agree button stores consent through ConfigManager
 * and dismisses the dialog; close and disagree report false and leave it open. The callback should
 * be set before any tap, and the agree button pulses from startPulse until the dialog detaches.
 */
package ru.brideto.amorphous.wifi.privacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import com.blankj.utilcode.util.SpanUtils

import ad.log.core.AgreementLinks
import ad.log.core.BaseBindingDialog
import ad.log.core.ByteStringDecoder

import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import nu.vellania.catalyst.base.utils.AppUtils
import nu.vellania.catalyst.base.utils.ChannelUtils

import ru.brideto.amorphous.wifi.R
import ru.brideto.amorphous.wifi.databinding.DialogPrivacyAgreementLayoutBinding

import we.ketone.titration.activity.WebViewActivity

class PrivacyAgreementDialog(context: Context) : BaseBindingDialog<DialogPrivacyAgreementLayoutBinding>(context, R.style.dialogGlood) {

    /**
     * Receives true only from the agree button and false from close or disagree; while null,
     * clicks still log and agree still persists, but nobody is notified.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Kept so onDetachedFromWindow can stop the endlessly repeating animation; it stays null until
     * the block posted in startPulse runs.
     */
    private var pulseAnimation: ScaleAnimation? = null

    companion object {
        /**
         * 显示隐私政策对话框
         */
        fun show(activity: Activity, onResult: ((Boolean) -> Unit)?) {
            // The callback is attached before show() so it is in place before any button can be
            // tapped.
            PrivacyAgreementDialog(activity).apply {
                setResultCallback(onResult)
                show()
            }
        }
    }

    override fun getWidthRatio(): Float {
        // 对话框宽度占满屏幕
        return 1f
    }

    override fun getDimAmount(): Float {
        return 0.2f
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogPrivacyAgreementLayoutBinding {
        return DialogPrivacyAgreementLayoutBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // 设置对话框不可取消
        setCancelable(false)
        // The label is looked up for this app's own package and is only used in the greeting
        // below.
        val names = AppUtils.getAppName(context, context.packageName)

        // 关闭按钮点击事件
        binding.ivClose.setOnClickListener {
            ThinkTrackUtils.trackLaunchLog(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Reports refusal, but this listener does not dismiss the dialog itself.
            resultCallback?.invoke( false)
        }
        // The greeting is a decoded prefix, then the app name, then "!".
        binding.text2.text = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + names + "!"
        // 创建分段文本
        SpanUtils.with(binding.tvContent)
            .append(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .append(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 跳转到网页
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The channel check picks the source of the URL: AgreementLinks.agreement on a
                    // match, otherwise BaseParams.params.URL_AGREEMENT. Both use the same extra
                    // key.
                    if (ChannelUtils.getChannelFromApk(context) == ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())){
                        intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), AgreementLinks.agreement)
                    }else{
                        intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), BaseParams.params.URL_AGREEMENT)
                    }
                    // Launched from the dialog's context, which is the Activity when the dialog
                    // was created through show.
                    context.startActivity(intent)
                }
            })
            .append(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .append(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 跳转到网页
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Same channel test as the agreement span, but it chooses between
                    // AgreementLinks.policy and BaseParams.params.URL_POLICY.
                    if (ChannelUtils.getChannelFromApk(context) == ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())){
                        intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), AgreementLinks.policy)
                    }else{
                        intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), BaseParams.params.URL_POLICY)
                    }
                    context.startActivity(intent)
                }
            })
            .append(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())))
            .create()

        // 同意按钮
        binding.agree.setOnClickListener {
            ThinkTrackUtils.trackLaunchLog(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Consent is saved before the callback runs, so any code the callback triggers already
            // sees the stored agreement.
            ConfigManager.setAgreePrivacy(true)
            resultCallback?.invoke( true)
            // Dismissal comes after the callback, and only on this path.
            dismiss()
        }

        // 不同意按钮
        binding.disagree.setOnClickListener {
            ThinkTrackUtils.trackLaunchLog(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Behaves like the close icon: false is reported and the dialog stays up.
            resultCallback?.invoke( false)
        }

        // 启动按钮脉冲动画
        startPulse()
    }

    fun setResultCallback(callback: ((Boolean) -> Unit)?) {
        this.resultCallback = callback
    }

    fun startPulse() {
        // Posting delays the animation until the button has been attached and laid out, so its
        // centre pivot is measured.
        binding.agree.post {
            // Scales from 95% to full size around the centre. With a 300 ms duration and REVERSE
            // mode, one grow-and-shrink cycle takes 600 ms and repeats forever.
            pulseAnimation = ScaleAnimation(
                0.95f, 1.0f, 0.95f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 300
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                binding.agree.startAnimation(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this cancel the INFINITE animation would keep running; the safe call covers the
        // case where the posted block never ran.
        pulseAnimation?.cancel()
    }
}
