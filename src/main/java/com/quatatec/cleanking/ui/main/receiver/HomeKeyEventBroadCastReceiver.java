/*
 * Listens for broadcasts and, when one has the expected action and its extra holds either of two
 * reason strings, stops FloatingImageDisplayService; any other action or reason is ignored.
 */
package com.quatatec.cleanking.ui.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatatec.cleanking.ui.usercenter.service.FloatingImageDisplayService;

import ad.log.core.ByteStringDecoder;

/**
 * 监听系统广播，收到指定原因时停止悬浮图片服务
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
    /**
     * Key of the string extra that the incoming intent is read with to get the reason.
     */
    public static final String EXTRA_KEY = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FIRST_STOP_REASON = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECOND_STOP_REASON = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // A missing extra gives null, and the next check then does nothing.
            String reason = intent.getStringExtra(EXTRA_KEY);
            if (reason != null) {
                // Both reasons send the same stop request, so the order of the two checks does not
                // change the result.
                if (reason.equals(FIRST_STOP_REASON)) {
                    context.stopService(new Intent(context, FloatingImageDisplayService.class));

                } else if (reason.equals(SECOND_STOP_REASON)) {
                    context.stopService(new Intent(context, FloatingImageDisplayService.class));
                }
            }
        }
    }
}
