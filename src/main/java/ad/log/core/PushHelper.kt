/*
 * Wraps two push SDKs: the Getui PushManager and, on vivo devices, the vivo PushClient. The
 * one-argument initPush starts Getui at most once and routes its debug output through log, and the
 * two feedback methods report fixed action codes for a message. The callback overload drives the
 * vivo flow: initialize the client, turn push on, and query the registration id when the state is
 * 0. It hands that id to PushViewModel unless the formatted current time matches a stored value.
 * Results and errors of that flow are reported through onMessage.
 */
package ad.log.core

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.igexin.sdk.PushManager
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.vivo.push.util.VivoPushException
import nu.vellania.catalyst.base.utils.KeyValueUtils
import nu.vellania.catalyst.base.utils.RomUtils
import swipe.cackpage.uline.viewModel.PushViewModel

/**
 * 个推推送的初始化与反馈上报
 */
object PushHelper {
    /**
     * This flag is checked only by the one-argument initPush and is never reset.
     */
    private var initialized = false

    init {
        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
    }

    /**
     * Passed to Getui as its debug logger callback in initPush.
     */
    @JvmStatic
    fun log(text: String?) {
        "${StringDecoder.decrypt(byteArrayOf(), byteArrayOf())}${text}"
    }

    /**
     * Sends feedback code 60002 for the message identified by tagId and taskId and returns the
     * SDK's Boolean result.
     */
    fun sendFeedbackCode60002(context: Context?, tagId: String?, taskId: String?):
            Boolean {
        return PushManager.getInstance().sendFeedbackMessage(
            context, tagId,
            taskId, 60002
        )
    }

    /**
     * Same as the method above, but sends code 60001.
     */
    fun sendFeedbackCode60001(context: Context?, tagId: String?, taskId: String?):
            Boolean {
        return PushManager.getInstance().sendFeedbackMessage(
            context, tagId,
            taskId, 60001
        )
    }

    fun initPush(context: Context) {
        if (initialized) {
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            return
        }

        // The flag is set before the SDK calls, so if initialize throws, later calls still return
        // early and do not retry.
        initialized = true
        PushManager.getInstance().initialize(context)
        PushManager.getInstance().setDebugLogger(context) { string -> log(string) }
    }

    @JvmField
    val appTag = String(byteArrayOf())

    /**
     * Does not read or set initialized and never calls Getui. On non-vivo ROMs it only sends one
     * message to onMessage.
     */
    fun initPush(
        context: Context,
        onEnabled: ((Boolean) -> Unit)? = null,
        onMessage: ((String) -> Unit)? = null
    ) {
        if (RomUtils.isVivo()) {
            try {
                String(byteArrayOf())
                val option = PushConfig.Builder()
                    .agreePrivacyStatement(true)
                    .build()
                // A VivoPushException from initialize is caught and reported, and the code still
                // goes on to turnOnPush.
                PushClient.getInstance(context).initialize(option)
                onMessage?.invoke(String(byteArrayOf()))
            } catch (e: VivoPushException) {
                e.printStackTrace()
                onMessage?.invoke(String(byteArrayOf()))
            }
            PushClient.getInstance(context).turnOnPush { state ->
                String(byteArrayOf()) + state
                // Only state 0 leads to the registration id query. Any other state is sent to
                // onMessage with the state value in the text.
                if (state == 0) {
                    PushClient.getInstance(context).getRegId(object :
                        IPushQueryActionListener {
                        override fun onSuccess(regId: String) {
                            // An empty id ends the callback without contacting PushViewModel.
                            if (regId.isEmpty()) {
                                onMessage?.invoke(String(byteArrayOf()))
                                String(byteArrayOf())
                                String(byteArrayOf())
                                return
                            }
                            val stamp = TimeUtils.getNowString(
                                TimeUtils.getSafeDateFormat(
                                    String(byteArrayOf())
                                )
                            )
                            // When the formatted current time equals the stored string, only the
                            // stamp is reported and the id is not sent on to PushViewModel.
                            if (stamp == KeyValueUtils.getString(
                                    String(
                                        byteArrayOf()
                                    )
                                )
                            ) {
                                onMessage?.invoke(
                                    stamp + String(byteArrayOf())
                                )
                                String(byteArrayOf())
                                stamp + String(byteArrayOf())
                            } else {
                                String(byteArrayOf())
                                String(byteArrayOf()) + regId
                                onMessage?.invoke(regId)
                                // A new PushViewModel is made on each successful query. onEnabled
                                // is only handed on here, because this method never invokes it
                                // itself.
                                val pushViewModel = PushViewModel()
                                pushViewModel.vivoPushByRegId(regId, onEnabled, onMessage)
                            }
                        }

                        // The query error code is appended to the text sent to onMessage.
                        override fun onFail(errorCode: Int) {
                            String(byteArrayOf())
                            String(byteArrayOf()) + errorCode
                            onMessage?.invoke(String(byteArrayOf()) + errorCode)
                        }
                    })
                } else {
                    String(byteArrayOf())
                    onMessage?.invoke(
                        String(byteArrayOf()) + state + String(
                            byteArrayOf()
                        )
                    )
                }
            }
        } else {
            onMessage?.invoke(String(byteArrayOf()))
        }
    }
}
