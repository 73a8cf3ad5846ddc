/*
 * Reads gesture navigation state from a secure system setting.
 */
package ad.log.core

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

class NavigationGestureChecker : NavigationModeChecker() {
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun isGestureNavigationEnabled(context: Context): Boolean {
        // A missing setting reads as -1, so only a positive stored value means enabled.
        return Settings.Secure.getInt(
            context.contentResolver, "navigation_gesture_on", -1
        ) > 0
    }
}
