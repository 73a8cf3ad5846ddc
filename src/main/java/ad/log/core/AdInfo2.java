package ad.log.core;

import com.mcto.sspsdk.constant.g;

import java.util.HashMap;
import java.util.Map;

/** One ad of an SSP answer: its creative, type, and whether a partner network (union) fills it. */
public class AdInfo2 {
    private final AdItem adItem;
    private final String creativeId;
    private final int adType;
    private final boolean fullScreen;
    private final Map<g, Object> extras = new HashMap<>();
    private boolean unionAd;
    private int unionPlatform;
    private String unionCodeId;
    private String unionToken;

    public AdInfo2(AdItem adItem, String creativeId, int adType, boolean fullScreen) {
        this.adItem = adItem;
        this.creativeId = creativeId;
        this.adType = adType;
        this.fullScreen = fullScreen;
    }

    /** This ad is to be filled by a partner network. */
    public void setUnion(int platform, String codeId, String token) {
        unionAd = true;
        unionPlatform = platform;
        unionCodeId = codeId;
        unionToken = token;
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public Map<g, Object> getExtras() {
        return extras;
    }

    public boolean isUnionAd() {
        return unionAd;
    }

    public int getUnionPlatform() {
        return unionPlatform;
    }

    public String getUnionCodeId() {
        return unionCodeId;
    }

    public String getUnionToken() {
        return unionToken;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getAdType() {
        return adType;
    }
}
