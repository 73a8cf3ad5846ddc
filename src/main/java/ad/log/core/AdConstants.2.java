package ad.log.core;

public final class AdConstants {
    public static final Boolean ENABLED = true;
    public static final Integer TYPE_BANNER = 2;
    /**
     * Alias of TYPE_BANNER, so both constants always hold the same value.
     */
    public static final Integer BANNER_TYPE = AdConstants.TYPE_BANNER;
}
