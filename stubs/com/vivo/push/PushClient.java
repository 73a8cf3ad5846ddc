// Stand-in for the vivo push SDK's PushClient: push turns on at once, the registration id is made from the package name
// and is also broadcast to the app's OpenClientPushMessageReceiver.
package com.vivo.push;

import android.content.Context;

import android.content.Intent;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;

public class PushClient {
    private static PushClient instance;

    private final Context context;
    private PushConfig config;
    private boolean pushOn;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context);
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException("the privacy statement is not agreed");
        }
        this.config = config;
    }

    public void turnOnPush(IPushActionListener listener) {
        AdStandIn.post(() -> {
            pushOn = config != null;
            if (listener != null) listener.onStateChanged(pushOn ? 0 : 101);
            if (pushOn) {
                context.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                        .putExtra(OpenClientPushMessageReceiver.EXTRA_COMMAND, OpenClientPushMessageReceiver.COMMAND_REG_ID)
                        .putExtra(OpenClientPushMessageReceiver.EXTRA_VALUE, regId()));
            }
        });
    }

    public void getRegId(IPushQueryActionListener listener) {
        AdStandIn.post(() -> {
            if (!pushOn) {
                listener.onFail(101);
                return;
            }
            listener.onSuccess(regId());
        });
    }

    private String regId() {
        return "vivo-" + context.getPackageName();
    }
}
