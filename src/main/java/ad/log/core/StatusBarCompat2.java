/*
 * Exposes a cached KitKat-or-newer check and the UltimateBarX manager singleton for status bar
 * handling.
 */
package ad.log.core;

import android.annotation.SuppressLint;
import android.os.Build;

import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXManager;

/**
 * 状态栏兼容性工具
 */
public final class StatusBarCompat2 {

    @SuppressLint("AnnotateVersionCheck")
    public static final boolean kitKatOrLater;

    static {
        // Evaluated once at class load, since the SDK level can't change at runtime, so the getter
        // only returns this field.
        kitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static final boolean isKitKatOrLater() {
        return kitKatOrLater;
    }

    public static final UltimateBarXManager getBarManager() {
        return UltimateBarXManager.Companion.getInstance();
    }
}
