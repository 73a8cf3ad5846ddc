package ad.log.core;

/** Sends one SSP ad's events (shows, clicks, completions) to the event log. */
public class AdEventDispatcher {
    private final AdInfo2 adInfo;

    public AdEventDispatcher(AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }

    public void dispatch(String event) {
        AdLogger.getInstance().log(adInfo == null ? "" : adInfo.getCreativeId(), event);
    }
}
