/*
 * Reports which vendor ROM the device runs, as one of the ROM_* codes. The static initializer runs
 * detectROM once when the class loads and caches the result in detectedROM, which getCurrentROM
 * returns. detectROM first tries to load a named class, then falls back to the isVivo, isOppo and
 * isHuawei checks in that order. Those checks compare Build.BRAND or Build.MANUFACTURER with the
 * MANUFACTURER_* strings, which ByteStringDecoder.decode builds when the class loads.
 */
package nu.vellania.catalyst.base.utils;

import android.os.Build;

import ad.log.core.ByteStringDecoder;

/**
 * 检测 ROM 类型工具类
 */
public class RomUtils {
    public static final String TAG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These codes are the only values detectROM stores, and ROM_UNKOWN (0) covers every device
     * that no check matches.
     */
    public static final int ROM_UNKOWN = 0;
    public static final int ROM_MI = 1;
    public static final int ROM_HUAWEI = 2;
    public static final int ROM_OPPO = 3;
    public static final int ROM_VIVO = 4;

    public static final String MANUFACTURER_SAMSUNG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_SONY = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_LG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_XIAOMI = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_MEIZU = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_ONEPLUS = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_HUAWEI = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_HONOR = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_VIVO = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_REDMI = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_OPPO = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_REALME = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_IQOO = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_LENOVO = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_ZTE = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_YULONG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_LETV = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String MANUFACTURER_MINORITY = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Public and non-final, so callers can overwrite the cached code until detectROM runs again.
     */
    public static int detectedROM;

    static {
        // Running detection at class load means getCurrentROM is already valid on first use, with
        // no explicit call.
        detectROM();
    }

    public static void detectROM() {
        // xiaomi
        try {
            // If the named class loads, the result is ROM_MI and the early return skips the brand
            // checks. Any exception falls through to them.
            Class.forName(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            detectedROM = ROM_MI;
            return;
        } catch (Exception e) {
            // ignore
        }


        // The first check that matches wins, so a device matching more than one check gets the
        // earlier code.
        if (isVivo()) {
            detectedROM = ROM_VIVO;
        } else if (isOppo()) {
            detectedROM = ROM_OPPO;
        } else if (isHuawei()) {
            detectedROM = ROM_HUAWEI;
        } else {
            // Resetting here keeps a repeated detectROM call from leaving an older result behind.
            detectedROM = ROM_UNKOWN;
        }
    }

    /**
     * @return one of ROM_MI, ROM_HUAWEI, ROM_OPPO, ROM_VIVO, ROM_UNKOWN
     */
    public static int getCurrentROM() {
        // Returns the cached code and does not run detection again.
        return detectedROM;
    }

    public static boolean isHuawei() {
        // The constant is the receiver, so a null Build.BRAND gives false rather than an
        // exception.
        return MANUFACTURER_HUAWEI.equalsIgnoreCase(Build.BRAND) ||
                MANUFACTURER_HONOR.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isVivo() {
        return MANUFACTURER_VIVO.equalsIgnoreCase(Build.BRAND) ||
                MANUFACTURER_IQOO.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isOnePlus() {
        // Unlike the other checks, this one is case-sensitive and matches a substring of
        // Build.MANUFACTURER.
        return Build.MANUFACTURER.contains(MANUFACTURER_ONEPLUS);
    }

    public static boolean isOppo() {
        return Build.MANUFACTURER.equalsIgnoreCase(MANUFACTURER_OPPO) ||
                Build.MANUFACTURER.equalsIgnoreCase(MANUFACTURER_REALME);
    }

    /**
     * detectROM does not call this method, because ROM_MI is decided only by the class lookup.
     */
    public static boolean isXiaomi() {
        return MANUFACTURER_XIAOMI.equalsIgnoreCase(Build.BRAND) ||
                MANUFACTURER_REDMI.equalsIgnoreCase(Build.BRAND);
    }
}
