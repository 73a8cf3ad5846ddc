// Stand-in for the device-risk check SDK the code names androidx.security.crypto.RiskManager (not an AndroidX class): plain file and class checks.
package androidx.security.crypto;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class RiskManager {

    private RiskManager() {
    }

    private static boolean anyExists(String... paths) {
        for (String p : paths) {
            if (new File(p).exists()) return true;
        }
        return false;
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name, false, RiskManager.class.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean mapsContain(String word) {
        try (BufferedReader in = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.contains(word)) return true;
            }
        } catch (IOException ignored) {
        }
        return false;
    }

    /** A known root-manager app is installed. */
    public static boolean isAppExist() {
        return anyExists("/data/app/com.topjohnwu.magisk", "/data/data/eu.chainfire.supersu", "/data/data/com.noshufou.android.su");
    }

    public static boolean isMagisk() {
        return anyExists("/sbin/.magisk", "/data/adb/magisk", "/cache/.disable_magisk") || mapsContain("magisk");
    }

    public static boolean isFridaHook() {
        return mapsContain("frida-agent") || mapsContain("frida-gadget");
    }

    public static boolean isHook() {
        return classExists("de.robv.android.xposed.XposedBridge") || mapsContain("XposedBridge");
    }

    public static boolean isInRoot() {
        return anyExists("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su");
    }

    /** The app runs inside a cloning container when its files live under another app's data folder. */
    public static boolean isInVirtualApp() {
        return mapsContain("/data/data/io.va.exposed") || mapsContain("com.lody.virtual");
    }
}
