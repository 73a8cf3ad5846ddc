// Stand-in for ThinkingData's TDConfig (the ThinkingData Android SDK is not served by Maven Central).
package cn.thinkingdata.analytics;

import android.content.Context;

public class TDConfig {

    public enum ModeEnum { NORMAL, DEBUG, DEBUG_ONLY }

    private final Context context;
    private final String appId;
    private final String serverUrl;
    private ModeEnum mode = ModeEnum.NORMAL;
    private boolean multiProcess;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public void setMutiprocess(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public ModeEnum getMode() {
        return mode;
    }
}
