/*
 * Connects a WebView page to ad and login results. Reward-video lifecycle events go to an
 * AdResultListener as numbered AdResult codes. When an ad shows successfully, a FrameLayout is
 * added over webView, parked off screen, sized, and then moved to its target position. Its width
 * and height are written into a shared JSONObject and sent to the page through evaluateJavascript.
 * If the height is not known yet, a layout-change listener kept in the layout's tag reports it
 * later and then removes itself.
 */
package com.obvadex.web.javascript

import ad.log.core.AdCallback
import ad.log.core.AdResult
import ad.log.core.AdResultListener
import ad.log.core.ResultCallback
import ad.log.core.StringDecoder
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener
import nu.vellania.catalyst.base.utils.thread.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 作用：通用方法
 */
class CommonInterface {

    /** The page this bridge is attached to; ad containers are laid over it. */
    var webView: WebView? = null

    /** 空实现的结果回调 */
    private class NoOpCallback : ResultCallback {
        override fun onResult(result: Any) {}
    }

    companion object {

        /**
         * The webView itself serves as the parent, so ad layouts become its children; it is null
         * when no page is attached.
         */
        private fun getContainer(ci: CommonInterface): ViewGroup? = ci.webView

        /** Calls the page's function with the JSON argument. */
        private fun callJs(ci: CommonInterface, function: String, json: String) {
            val webView = ci.webView ?: return
            // Posting to the view's thread lets callers on any thread use this, and the JavaScript
            // return value is ignored; nothing runs when webView is null.
            webView.post { webView.evaluateJavascript("javascript:$function($json)", null) }
        }

        /** 激励视频回调转发 */
        private class RewardVideoForwarder(
            private val resultListener: AdResultListener,
        ) : SimpleRewardVideoListener() {
            /**
             * Each override calls super first and then forwards a fixed code: 1 for start load, 2
             * for load, 3 for show, 4 for close and 5 for a verified reward, all with the flag
             * false.
             */
            override fun onAdStartLoad() {
                super.onAdStartLoad()
                resultListener.sendResult(AdResult(1, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), false)
            }

            override fun onAdLoad() {
                super.onAdLoad()
                resultListener.sendResult(AdResult(2, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), false)
            }

            override fun onAdShow() {
                super.onAdShow()
                resultListener.sendResult(AdResult(3, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), false)
            }

            override fun onAdClose() {
                super.onAdClose()
                resultListener.sendResult(AdResult(4, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), false)
                // The close code is sent before markClosed(true), so the listener receives it
                // while not yet marked closed.
                resultListener.markClosed(true)
            }

            override fun onAdError(errorCode: Int, message: String?) {
                super.onAdError(errorCode, message)
                // Every error is reported as -1, and errorCode and message are not passed on.
                resultListener.notifyError(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onRewardVerify(rewardVerify: Boolean) {
                super.onRewardVerify(rewardVerify)
                // Only a true verification sends code 5; false produces no result.
                if (rewardVerify) {
                    resultListener.sendResult(AdResult(5, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), false)
                }
            }
        }

        /** 广告容器展示的回调 */
        private class LayoutShowCallback(
            private val layout: FrameLayout, private val ci: CommonInterface, private val width: Int,
            private val json: JSONObject, private val x: Int, private val y: Int,
        ) : AdCallback {

            override fun onClose() {

            }

            override fun onSuccess() {
                // 只在容器尚未添加时处理
                if (layout.parent == null) {
                    // The parent check stops the same layout from being added twice, which addView
                    // would reject.
                    getContainer(ci)?.addView(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layout.removeAllViews()
                    val params = layout.layoutParams
                    // A width of zero or less fills the parent, so 0 gives MATCH_PARENT and 360
                    // keeps 360 px.
                    params.width =
                        if (width <= 0) ViewGroup.LayoutParams.MATCH_PARENT else width
                    layout.layoutParams = params
                    // The layout stays invisible and is shifted by screen width plus 100 px with
                    // zero duration, so it is laid out but not seen until moveAndShow.
                    layout.visibility = View.INVISIBLE
                    // 先移出屏幕外, 再移动到目标位置展示
                    layout.animate()
                        .translationX((ScreenUtils.getScreenWidth() + 100).toFloat()).setDuration(0)
                        .start()
                    // Posting defers sizing until after the layout pass, when the height may be
                    // known.
                    layout.post { applyLayoutSize(json, width, layout, ci) }
                    ThreadUtils.runInUIThread({
                        moveAndShow(layout, x, y)
                    }, false)
                }
            }
        }

        /** 布局改变的监听回调，回调高度给js */
        private fun onLayoutChange(
            width: Int, json: JSONObject, ci: CommonInterface,
            layout: FrameLayout, v: View, left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // A report is sent only for a positive width and a height above 50 px. With width 0 it
            // never reports and the listener stays attached, and a height of 40 waits for a later
            // pass.
            val height = v.height
            if (width > 0 && height > 50) {
                try {
                    // The height is converted from px to dp and added to the same json that
                    // already holds the width, then the whole object goes to the page.
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SizeUtils.px2dp(height.toFloat()))
                    callJs(ci, StringDecoder.decode(byteArrayOf(), byteArrayOf()), json.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The listener is found through the tag set in applyLayoutSize and is removed
                // after the first report, so the height is sent once.
                val listener = layout.tag
                if (listener is View.OnLayoutChangeListener) {
                    layout.removeOnLayoutChangeListener(listener)
                    layout.tag = null
                }
            }
        }

        /** 应用布局信息 */
        private fun applyLayoutSize(
            json: JSONObject, width: Int, layout: FrameLayout, ci: CommonInterface,
        ) {
            try {
                // The constant 9 and the width in dp are written first, and they reach the page
                // together with the height.
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 9)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SizeUtils.px2dp(width.toFloat()))
                val height = layout.height
                // A height of 0 means the layout has not been measured yet, so reporting waits for
                // a layout change.
                if (height <= 0) {
                    val layoutListener = View.OnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                        onLayoutChange(
                            width,
                            json,
                            ci,
                            layout,
                            v,
                            left,
                            top,
                            right,
                            bottom,
                            oldLeft,
                            oldTop,
                            oldRight,
                            oldBottom
                        )
                    }
                    // tag中保存当前的监听, 先移除旧的监听
                    val tag = layout.tag
                    // Replacing any earlier listener keeps at most one listener per layout,
                    // tracked through the tag.
                    if (tag is View.OnLayoutChangeListener) {
                        layout.removeOnLayoutChangeListener(tag)
                    }
                    layout.tag = layoutListener
                    layout.addOnLayoutChangeListener(layoutListener)
                } else {
                    // The layout is already measured, so the height is reported immediately.
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), SizeUtils.px2dp(height.toFloat()))
                    callJs(ci, StringDecoder.decode(byteArrayOf(), byteArrayOf()), json.toString())
                }
            } catch (e: JSONException) {
            }
        }

        /** 移动容器并展示 */
        private fun moveAndShow(layout: FrameLayout, x: Int, y: Int) {
            // Setting x and y with zero duration replaces the off-screen translation, snapping the
            // layout to x, y in px within its parent.
            layout.animate().setDuration(0).x(x.toFloat()).y(y.toFloat()).start()
            layout.visibility = View.VISIBLE
        }
    }

    /** 微信登录的结果回调 */
    private class WechatLoginHandler(
        private val callback: AdResultListener
    ) : (Boolean) -> Unit {
        /**
         * True sends code 200 with the flag true, and false reports error -1.
         */
        override fun invoke(result: Boolean) {
            if (result) {
                callback.sendResult(AdResult(200, StringDecoder.decode(byteArrayOf(), byteArrayOf()), null), true)
            } else {
                callback.notifyError(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

    }
}
