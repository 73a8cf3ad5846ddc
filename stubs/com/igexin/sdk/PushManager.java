// Stand-in for the Getui push SDK's PushManager: no push service here; on initialize it gives the app's GTIntentService
// a client id made from the package name, binds aliases, and keeps the feedback it is sent.
package com.igexin.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private IUserLoggerInterface logger;
    private String clientId;
    private String alias;
    private final List<String> feedback = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = true;
        clientId = "getui-" + context.getPackageName();
        if (logger != null) logger.log("initialize");
        start(context, new Intent(GTIntentService.ACTION_CLIENT_ID).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    /** Binds the alias to this client; false when the SDK has no client id yet. */
    public boolean bindAlias(Context context, String alias) {
        if (clientId == null) return false;
        this.alias = alias;
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedback.add(taskId + "/" + messageId + "/" + actionId);
        return initialized;
    }

    private static void start(Context context, Intent intent) {
        ComponentName service = findIntentService(context);
        if (service == null) return;
        context.startService(intent.setComponent(service));
    }

    /** The app's own GTIntentService, declared in its manifest. */
    private static ComponentName findIntentService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) return null;
            for (ServiceInfo info : services) {
                try {
                    if (GTIntentService.class.isAssignableFrom(Class.forName(info.name))) {
                        return new ComponentName(context.getPackageName(), info.name);
                    }
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
