/*
 * Receives the vivo push SDK callbacks for the registration id, pass-through custom messages and
 * notification clicks by extending OpenClientPushMessageReceiver. Each override only hands its
 * arguments on to the superclass.
 */
package swipe.cackpage.uline

import android.content.Context

import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

/**
 * Vivo 推送回调接收器
 * */
class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {

    //初始化vivo 后，vivo 服务器返回初始化完成后的regid，在onReceiveRegId可以获取
    override fun onReceiveRegId(context: Context, regId: String) {
        // The regId is not stored or sent anywhere in this class; only the superclass receives it.
        super.onReceiveRegId(context, regId)
    }

    // 自定义透传消息回调
    // 自定义消息在自定义消息到来时回调，解析自定义消息内容自行处理
    // UnvarnishedMessage 自定义透传消息内容
    override fun onTransmissionMessage(context: Context, unvarnishedMessage: UnvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage)
    }

    //点击通知栏消息 回调
    override fun onNotificationMessageClicked(context: Context, msg: UPSNotificationMessage) {
        super.onNotificationMessageClicked(context, msg)
    }

}
