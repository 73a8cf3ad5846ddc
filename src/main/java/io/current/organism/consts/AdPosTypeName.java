package io.current.organism.consts;

import com.obvadex.common.ads.AdConfigBen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's ad positions ({@link IAdConst}) with their ad type, name and the SDK's code id. A position it does not
 * know is its own code id. The positions are hidden strings here, all "": they fall on one entry, the last of the
 * table (an interstitial-full position).
 */
public class AdPosTypeName {

    private static final AdPosTypeName INSTANCE = new AdPosTypeName();

    private final Map<String, AdConfigBen> positions = new LinkedHashMap<>();

    private AdPosTypeName() {
        put(IAdConst.AD_POS_SPLASH_NEW, 1);
        put(IAdConst.AD_POS_SPLASH_NEW2, 1);
        put(IAdConst.AD_POS_SPLASH, 1);
        put(IAdConst.AD_POS_SPLASH_TWO, 1);
        put(IAdConst.AD_POS_FEED_IN, 2);
        put(IAdConst.AD_POS_LS_FEED, 2);
        put(IAdConst.AD_POS_FEED_AIO, 2);
        put(IAdConst.AD_POS_REWARD_IN, 4);
        put(IAdConst.AD_POS_INTERSTITIAL_AIO, 6);
        put(IAdConst.AD_POS_INTERSTITIAL_IN, 6);
        put(IAdConst.AD_POS_VIDEO_IN, 6);
    }

    private void put(String position, int adType) {
        positions.put(position, new AdConfigBen(position, position, String.valueOf(adType), position));
    }

    public static AdPosTypeName getInstance() {
        return INSTANCE;
    }

    /** The position's name, for tracking. */
    public String getAdPosName(String position) {
        AdConfigBen config = positions.get(position);
        return config == null ? "" : config.getAdName();
    }

    /** The SDK's code id of the position. */
    public String getRealAdPos(String position) {
        AdConfigBen config = positions.get(position);
        return config == null ? position : config.getAdId();
    }

    public List<String> getRealAdPosByType(int adType) {
        List<String> list = new ArrayList<>();
        for (AdConfigBen config : positions.values()) {
            if (String.valueOf(adType).equals(config.getAdTypeName())) {
                list.add(config.getAdId());
            }
        }
        return list;
    }

    /** The ad type of the position; 0 when the position is not known. */
    public int getAdType(String position) {
        AdConfigBen config = positions.get(position);
        return config == null ? 0 : Integer.parseInt(config.getAdTypeName());
    }
}
