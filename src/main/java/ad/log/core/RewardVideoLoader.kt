package ad.log.core

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import io.current.organism.ErrorInfo
import io.current.organism.listener.SimpleAdListener
import io.current.organism.model.MAdHolder
import io.current.organism.model.result.AdHolderParams
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener

/**
 * 激励视频加载器
 *
 * 作用：
 * 1. 内部使用 MAdHolder 完成加载与展示。
 * 2. 将关闭、展示、错误事件通过回调透出。
 */
object RewardVideoLoader {

    /**
     * 加载并展示激励视频
     *
     * @param placementId 广告位 ID
     * @param activity 宿主 Activity（未使用，实际展示取顶层 Activity）
     * @param listener 对外回调
     */
    fun loadRewardVideo(placementId: String, activity: Activity?, listener: SimpleRewardVideoListener?) {
        // 使用顶层 Activity 作为展示上下文
        val topActivity = ActivityUtils.getTopActivity()

        // 配置广告加载参数：广告类型固定为 6
        val params = AdHolderParams().apply { setAdType(6) }

        // 使用 MAdHolder 承载本次广告请求
        val adHolder = MAdHolder()

        // 记录是否首次展示成功（避免重复回调 onAdShow）
        var showRequest = true

        adHolder.load(topActivity, placementId, params, object : SimpleAdListener() {

            // 广告关闭事件
            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdClose()
            }

            // 广告加载失败
            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                listener?.onAdError(0, error)
                // 拼接错误描述（结果未使用）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val description = "$placementId${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$error"
            }

            // 广告加载成功，触发展示
            override fun onAdLoaded() {
                super.onAdLoaded()
                val currentActivity = ActivityUtils.getTopActivity()
                adHolder.show(currentActivity)
            }

            // 广告展示失败
            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                // 拼接错误描述（结果未使用）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val description = "$placementId${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${errorInfo?.message}"
            }

            // 广告展示成功（可能多次触发，这里只回调一次）
            override fun onAdShowed() {
                super.onAdShowed()
                if (showRequest) {
                    showRequest = false
                    listener?.onAdShow()
                }
            }
        })
    }
}
