// Stand-in for the vivo push SDK's OpenClientPushMessageReceiver: turns the SDK's broadcasts into the callbacks the app overrides.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_VALUE = "value";
    public static final String EXTRA_PARAMS = "params";
    public static final String COMMAND_REG_ID = "regId";
    public static final String COMMAND_TRANSMISSION = "transmission";
    public static final String COMMAND_CLICKED = "clicked";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra(EXTRA_COMMAND);
        if (COMMAND_REG_ID.equals(command)) {
            onReceiveRegId(context, intent.getStringExtra(EXTRA_VALUE));
        } else if (COMMAND_TRANSMISSION.equals(command)) {
            onTransmissionMessage(context, new UnvarnishedMessage(intent.getStringExtra(EXTRA_VALUE)));
        } else if (COMMAND_CLICKED.equals(command)) {
            Map<String, String> params = new HashMap<>();
            Bundle bundle = intent.getBundleExtra(EXTRA_PARAMS);
            if (bundle != null) {
                for (String key : bundle.keySet()) params.put(key, bundle.getString(key));
            }
            onNotificationMessageClicked(context, new UPSNotificationMessage(params));
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
