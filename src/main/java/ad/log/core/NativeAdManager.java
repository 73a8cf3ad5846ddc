package ad.log.core;

import java.util.HashMap;
import java.util.Map;

/** Numbers the SSP SDK's ad requests and keeps what each asked for. */
public class NativeAdManager {
    private static final NativeAdManager INSTANCE = new NativeAdManager();

    private final Map<Integer, String> requests = new HashMap<>();
    private int next;

    public static NativeAdManager getInstance() {
        return INSTANCE;
    }

    public synchronized int createRequest(String codeId, int adType, int source) {
        int id = ++next;
        requests.put(id, codeId + "/" + adType + "/" + source);
        return id;
    }

    public synchronized String getRequest(int id) {
        return requests.get(id);
    }
}
