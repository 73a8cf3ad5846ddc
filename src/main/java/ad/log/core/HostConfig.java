package ad.log.core;

import nu.vellania.catalyst.base.utils.TestUtils;

public class HostConfig {
    public static String productionHost;

    public static String testHost;

    static {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        testHost = productionHost = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getHost() {
        return TestUtils.isTestHost() ? testHost : productionHost;
    }
}
