/*
 * Handles Getui push SDK callbacks. When a client ID arrives, it binds a hashed alias built from
 * the product ID and device ID, so the device can be reached by that alias. A notification with
 * empty content and every click send feedback codes through PushHelper, and a click also records a
 * tracking event. Pass-through payloads, command results, service PID and online state are
 * received with no further effect.
 */
package swipe.cackpage.uline.push.service;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import ad.log.core.DeviceInfoCollector;
import ad.log.core.DigestHex;
import ad.log.core.PushHelper;
import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGetuiPushReceiverIntentService extends GTIntentService {


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        handleTransmitMessage(gtTransmitMessage);
    }

    public final void handleTransmitMessage(GTTransmitMessage msg){
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        // The alias ignores the client ID s and depends only on the product ID, a StringDecoder
        // value and the device ID, so a device keeps the same alias when its client ID changes.
        String pushDeviceId = DigestHex.toHex(BaseParams.INSTANCE.getParams().getProductId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + DeviceInfoCollector.INSTANCE.getDeviceId(context));
        boolean res = PushManager.getInstance().bindAlias(context, pushDeviceId);
        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + pushDeviceId;
        // The bind result only decides whether a suffix is added to message.
        if (res) {
            message += StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        // TextUtils.isEmpty treats null and "" alike, so code 60001 is sent only for notifications
        // without content.
        if (TextUtils.isEmpty(gtNotificationMessage.getContent())) {
            gtNotificationMessage.getContent();
            PushHelper.INSTANCE.sendFeedbackCode60001(context, gtNotificationMessage.getTaskId(), gtNotificationMessage.getMessageId());
        }
    }


    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        // Feedback is sent before the JSON work, so it goes out even if building the event fails.
        PushHelper.INSTANCE.sendFeedbackCode60002(context, gtNotificationMessage.getTaskId(), gtNotificationMessage.getMessageId());
        JSONObject jsonObject = new JSONObject();
        try {
            // With a String value, put throws only for a null key, and in that case the event is
            // logged and not tracked.
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            ThinkTrackUtils.trackEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
