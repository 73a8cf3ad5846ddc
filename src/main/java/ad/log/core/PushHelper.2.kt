package ad.log.core

import android.content.Context
import com.igexin.sdk.PushManager

/**
 * 个推推送的初始化与反馈上报
 */
object PushHelper {
    private var initialized = false

    init {
        StringCipher.decrypt(byteArrayOf(), byteArrayOf())
    }

    @JvmStatic
    fun log(text: String?) {
        "${StringCipher.decrypt(byteArrayOf(), byteArrayOf())}${text}"
    }

    fun sendFeedbackCode60002(context: Context?, tagId: String?, taskId: String?):
            Boolean {
        return PushManager.getInstance().sendFeedbackMessage(
            context, tagId,
            taskId, 60002
        )
    }

    fun sendFeedbackCode60001(context: Context?, tagId: String?, taskId: String?):
            Boolean {
        return PushManager.getInstance().sendFeedbackMessage(
            context, tagId,
            taskId, 60001
        )
    }

    fun initPush(context: Context) {
        if (initialized) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            return
        }

        initialized = true
        PushManager.getInstance().initialize(context)
        PushManager.getInstance().setDebugLogger(context) { string -> log(string) }
    }
}
