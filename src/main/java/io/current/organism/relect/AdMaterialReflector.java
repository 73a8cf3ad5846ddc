/*
 * Dispatches a reflective search of an ad object to the reflector for its source type, alongside
 * shared depth limits and a logging hook used by the matchers.
 */
package io.current.organism.relect;

import ad.log.core.StringDecoder;

public class AdMaterialReflector {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int MAX_GDT_LOOP_LEVEL = 10;
    public static final int MAX_CSJ_LOOP_LEVEL = 15;
    public static final int MAX_SIGMOB_LOOP_LEVEL = 5;
    public static final boolean LOG_ENABLE = false;
    private static final ISourceReflector csjAdReflector = new CSJAdReflector();
    private static final ISourceReflector gdtAdReflector = new GDTAdReflector();

    public static Object loopSearch(String adSourceType, Object source) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceType)) {
            return csjAdReflector.loopSearch(source);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSourceType)) {
            return gdtAdReflector.loopSearch(source);
        }
        // Any other source type, null included, returns null without searching.
        return null;
    }

    public static void log(String msg) {
    }
}
