// Stand-in for the ToBid/WindMill SDK's AdInfo: the ad source and bid of a loaded ad.
package com.windmill.sdk.models;

public class AdInfo {
    public static final String NETWORK_NAME = "sigmob";

    private final String placementId;
    private final String networkPlacementId;
    private final String eCPM;
    private final String groupId;

    public AdInfo(String placementId, String networkPlacementId, String eCPM) {
        this.placementId = placementId;
        this.networkPlacementId = networkPlacementId;
        this.eCPM = eCPM;
        this.groupId = "0";
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String geteCPM() {
        return eCPM;
    }

    public String getNetworkName() {
        return NETWORK_NAME;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public String toString() {
        return "AdInfo{" + placementId + ", " + networkPlacementId + ", " + eCPM + "}";
    }
}
