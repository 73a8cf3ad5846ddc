package ad.log.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The SSP SDK's record of ad downloads, by request id. */
public class AdManager4 {
    private static AdManager4 instance;

    private final Map<String, AdRequest> ads = new HashMap<>();

    public static synchronized AdManager4 getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager4();
        }
        return instance;
    }

    public synchronized AdRequest getAd(String requestId) {
        return ads.get(requestId);
    }

    public synchronized void addAd(AdRequest request) {
        ads.put(request.getRequestId(), request);
    }

    public synchronized void updateAd(AdRequest request) {
        ads.put(request.getRequestId(), request);
    }
}
