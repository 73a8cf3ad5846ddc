package ad.log.core;

import java.util.List;

/** The SSP's answer to a request: its ads (the SDK's copy reads them under three names). */
public class AdResponse {
    private final List<AdInfo2> ads;

    public AdResponse(List<AdInfo2> ads) {
        this.ads = ads;
    }

    public List<AdInfo2> getAdList() {
        return ads;
    }

    public List<AdInfo2> getAds() {
        return ads;
    }

    public List getValueList() {
        return ads;
    }
}
