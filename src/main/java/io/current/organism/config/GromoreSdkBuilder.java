package io.current.organism.config;

/** The ad SDK's init settings: the GroMore and ToBid app ids, debug mode and the app's launch activity. */
public class GromoreSdkBuilder {
    private final String appId;
    private final String toBidAppId;
    private final boolean debug;
    private final Class<?> launchClazz;

    public GromoreSdkBuilder(String appId, String toBidAppId, boolean debug, Class<?> launchClazz) {
        this.appId = appId;
        this.toBidAppId = toBidAppId;
        this.debug = debug;
        this.launchClazz = launchClazz;
    }

    public String getAppId() {
        return appId;
    }

    public String getToBidAppId() {
        return toBidAppId;
    }

    public boolean isDebug() {
        return debug;
    }

    public Class<?> getLaunchClazz() {
        return launchClazz;
    }
}
