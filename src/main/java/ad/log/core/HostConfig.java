package ad.log.core;

import nu.vellania.catalyst.base.utils.TestUtils;

public class HostConfig {
    public static String productionHost;

    public static String testHost;

    static {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        testHost = productionHost = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** The backend the app talks to: the setting "backend.host" when given, else the built-in host. */
    public static String getHost() {
        String configured = System.getProperty("backend.host");
        if (configured != null && !configured.isEmpty()) return configured;
        return TestUtils.isTestHost() ? testHost : productionHost;
    }
}
