// Stand-in for an iQIYI SSP SDK internal that the loader copies in ad.log.core call: one ad request, answered by AdStandIn.
package ad.log.core;

import com.innobi.cleanpro.adstub.AdStandIn;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.constant.c;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One SSP ad request, and the download it may lead to (state, download type). Without a network the SSP's answer
 * comes from the ad stand-in: a placeholder ad per requested slot, or the stand-in's load error.
 */
public class AdRequest {
    private final String requestId;
    private final c adType;
    private final boolean enabled;
    private final QyAdSlot adSlot;
    private final AdLoadListener listener;
    private int downloadType;
    private int state;
    private int requestCount;

    private AdRequest(Builder builder) {
        requestId = AdStandIn.nextRequestId();
        adType = builder.adType;
        enabled = builder.enabled;
        adSlot = builder.adSlot;
        listener = builder.listener;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Sends the request; the listener gets the answer on the main thread. */
    public void load() {
        requestCount++;
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (!enabled) {
                listener.onError(1, "request disabled");
                return;
            }
            if (AdStandIn.loadFails()) {
                listener.onError(AdStandIn.failCode(), String.valueOf(AdStandIn.failMessage()));
                return;
            }
            List<AdInfo2> ads = new ArrayList<>();
            int count = adSlot == null ? 1 : Math.max(1, adSlot.getAdCount());
            for (int i = 0; i < count; i++) {
                ads.add(new AdInfo2(new AdItem(requestId), requestId + "-" + i, adType.ordinal(), adType == c.FULL_SCREEN));
            }
            listener.onSuccess(new AdResponse(ads));
        });
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCodeId() {
        return adSlot == null ? "" : adSlot.getCodeId();
    }

    public String getAdId() {
        return requestId;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getConfig() {
        return "type=" + adType + ",codeId=" + getCodeId();
    }

    public int getRequestCount() {
        return requestCount;
    }

    public String getUrl() {
        return "ssp://" + getCodeId();
    }

    public byte[] getRequestData() {
        return getConfig().getBytes(StandardCharsets.UTF_8);
    }

    public static class Builder {
        private c adType = c.BANNER;
        private boolean enabled;
        private QyAdSlot adSlot;
        private AdLoadListener listener;

        public Builder setAdType(c adType) {
            this.adType = adType;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setAdSlot(QyAdSlot adSlot) {
            this.adSlot = adSlot;
            return this;
        }

        public Builder setListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
