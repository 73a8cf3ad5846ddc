package io.current.organism.model;

/** The ad that was shown: our position, the network that filled it and its eCPM. */
public class AdInfo {
    private String adUnitId;
    private String adPlatform;
    private String adNetworkPlatformId;
    private String adNetworkRitId;
    private String preEcpm;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public void setAdNetworkPlatformId(String adNetworkPlatformId) {
        this.adNetworkPlatformId = adNetworkPlatformId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public void setAdNetworkRitId(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public void setPreEcpm(String preEcpm) {
        this.preEcpm = preEcpm;
    }
}
