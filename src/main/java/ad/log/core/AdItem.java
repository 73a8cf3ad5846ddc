package ad.log.core;

/** The SSP request an ad came with. */
public class AdItem {
    private final String requestId;

    public AdItem(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
