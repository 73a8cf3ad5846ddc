/*
 * Holds string values named for ad positions, one public static String per slot such as splash,
 * video, feed, interstitial and reward placements. Each value is produced by StringDecoder.decode
 * when the class is first loaded. The fields are not final, so any code can reassign them at
 * runtime and every later reader sees the new value.
 */
package io.current.organism.consts;

import ad.log.core.StringDecoder;

public class IAdConst {

    public static String AD_POS_SPLASH_NEW = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_SPLASH_NEW2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_SPLASH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_SPLASH_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_VIDEO_IN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_FEED_IN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_INTERSTITIAL_IN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_REWARD_IN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_LS_FEED = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_INTERSTITIAL_AIO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String AD_POS_FEED_AIO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String CSJ_BOTTOM_AD = StringDecoder.decode(new byte[]{}, new byte[]{});
}
