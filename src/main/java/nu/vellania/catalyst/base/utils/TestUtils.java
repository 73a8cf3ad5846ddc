package nu.vellania.catalyst.base.utils;

import nu.vellania.catalyst.base.consts.BaseParams;

/** Debug and test-server switches of the app. */
public final class TestUtils {

    private static Boolean debug;

    private TestUtils() {
    }

    public static boolean isDebug() {
        return debug != null ? debug : BaseParams.INSTANCE.getParams().isTestDebug();
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static boolean isTestHost() {
        return BaseParams.INSTANCE.getParams().isTestHost();
    }
}
