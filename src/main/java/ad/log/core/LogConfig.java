package ad.log.core;

import nu.vellania.catalyst.base.utils.TestUtils;

/** Whether debug output (stack traces) is on: the app's debug switch. */
public final class LogConfig {

    private LogConfig() {
    }

    public static boolean isDebug() {
        return TestUtils.isDebug();
    }
}
