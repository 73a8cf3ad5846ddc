// Stand-in for the ToBid/WindMill SDK entry point WindMillAd: keeps its settings and starts on the main thread, no network.
package com.windmill.sdk;

import android.content.Context;

import com.innobi.cleanpro.adstub.AdStandIn;

import java.util.HashMap;
import java.util.Map;

public class WindMillAd {

    public interface WindMillAdInitListener {
        void onInitFailed(int errCode, String errMsg);

        void onInitSuccess();
    }

    private static final WindMillAd SHARED = new WindMillAd();

    private volatile boolean init;
    private boolean adult;
    private boolean personalizedAdvertisingOn;
    private boolean supportMultiProcess;
    private boolean debugEnable;
    private String wxOpenAppId;
    private String appId;
    private final Map<String, String> customMap = new HashMap<>();
    private WMNetworkInitListener networkInitListener;

    public static WindMillAd sharedAds() {
        return SHARED;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalizedAdvertisingOn = on;
    }

    public void setSupportMultiProcess(boolean support) {
        supportMultiProcess = support;
    }

    public void setWxOpenAppId(String wxOpenAppId) {
        this.wxOpenAppId = wxOpenAppId;
    }

    public void initCustomMap(Map<String, String> map) {
        if (map != null) customMap.putAll(map);
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public void setNetworkInitListener(WMNetworkInitListener listener) {
        networkInitListener = listener;
    }

    public void startWithAppId(Context context, String appId, WindMillAdInitListener listener) {
        this.appId = appId;
        AdStandIn.post(() -> {
            init = true;
            if (listener != null) listener.onInitSuccess();
        });
    }

    public boolean isInit() {
        return init;
    }
}
