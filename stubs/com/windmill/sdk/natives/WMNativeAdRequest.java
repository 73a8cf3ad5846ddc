// Stand-in for the ToBid/WindMill SDK's WMNativeAdRequest.
package com.windmill.sdk.natives;

import java.util.Map;

public class WMNativeAdRequest {
    private final String placementId;
    private final String userId;
    private final int adCount;
    private final Map<String, Object> options;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.adCount = adCount;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getAdCount() {
        return adCount;
    }
}
