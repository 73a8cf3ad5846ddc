// Stand-in for the GroMore/Pangle SDK entry point TTAdSdk: keeps the config, starts on the main thread, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.innobi.cleanpro.adstub.AdStandIn;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static Context appContext;
    private static volatile boolean initSuccess;
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static final IMediationManager MEDIATION_MANAGER = new IMediationManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext();
        config = adConfig;
    }

    public static void start(Callback callback) {
        AdStandIn.post(() -> {
            if (config == null) {
                if (callback != null) callback.fail(4000, "init was not called");
                return;
            }
            initSuccess = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static IMediationManager getMediationManager() {
        return MEDIATION_MANAGER;
    }

    public static TTAdConfig getConfig() {
        return config;
    }
}
