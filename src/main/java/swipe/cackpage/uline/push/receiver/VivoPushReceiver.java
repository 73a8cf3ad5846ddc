/*
 * Receives Vivo push callbacks; only notification clicks do work, reading one entry from the
 * message's parameter map, while pass-through messages and registration IDs get no processing.
 */
package swipe.cackpage.uline.push.receiver;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.Map;

import ad.log.core.StringDecoder;

public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        //透传消息

    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        //通知消息
        Map<String,String> extra = upsNotificationMessage.getParams();
        // Skips notifications whose parameter map is absent, which avoids a NullPointerException
        // on get.
        if (extra != null) {
            String data = extra.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        //获取token
        context.getApplicationContext();
    }
}
