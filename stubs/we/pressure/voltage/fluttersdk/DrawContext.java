// Stand-in for the float-window SDK's DrawContext: no float-window service on this host; it keeps what it is given.
package we.pressure.voltage.fluttersdk;

import android.app.Application;
import android.content.Context;

public class DrawContext {
    static Application application;
    static DiDiBuilder builder;
    static boolean debug;
    static boolean logEnable;
    static String prePath;
    static boolean floatWindowShown;

    public static void init(Application app, DiDiBuilder config, boolean isDebug) {
        application = app;
        builder = config;
        debug = isDebug;
    }

    public static void preInit(String path) {
        prePath = path;
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    /** The SDK's window would show once it has been initialised. */
    public static void showXFloatWindow(Context context) {
        floatWindowShown = builder != null;
    }
}
