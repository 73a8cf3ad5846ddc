package io.current.organism.consts;

/** The name of an ad type, as tracking reports it. */
public final class AdTypeName {

    private AdTypeName() {
    }

    public static String getValue(int adType) {
        switch (adType) {
            case 1:
                return "splash";
            case 2:
                return "native";
            case 4:
                return "reward_video";
            case 6:
                return "interstitial_full";
            default:
                return String.valueOf(adType);
        }
    }
}
