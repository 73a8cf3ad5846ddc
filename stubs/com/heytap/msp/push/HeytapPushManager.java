// Stand-in for the Heytap (OPPO) push SDK's HeytapPushManager: the two calls the app makes.
package com.heytap.msp.push;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

public class HeytapPushManager {

    private static WeakReference<Context> context = new WeakReference<>(null);

    /** No Heytap push service runs on this host. */
    public static boolean isSupportPush(Context ctx) {
        context = new WeakReference<>(ctx);
        return false;
    }

    /** Asks for the notification permission (Android 13+) on the activity given last. */
    public static void requestNotificationPermission() {
        Context ctx = context.get();
        if (ctx instanceof Activity && Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions((Activity) ctx, new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
        }
    }
}
