package ad.log.core

import android.content.Context
import android.provider.Settings

/** What the ROM tells: whether gesture navigation is on. */
abstract class RomInfo {
    open fun isGestureNavigationEnabled(context: Context): Boolean = false
}

/** Stock Android: navigation mode 2 is gestures. */
open class DefaultRom : RomInfo() {
    override fun isGestureNavigationEnabled(context: Context): Boolean =
        Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 2
}

/** A ROM that hides what it is. */
class UnknownRom : RomInfo()

/** EMUI keeps the gesture switch in a global setting. */
class EmuiRom : RomInfo() {
    override fun isGestureNavigationEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0) != 0
}

/** A ROM with its own gesture setting. */
abstract class NavigationModeChecker : RomInfo() {
    abstract override fun isGestureNavigationEnabled(context: Context): Boolean
}
