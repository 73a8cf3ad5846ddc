/*
 * Helpers for laying app content out behind the system bars. Flag builders compute
 * systemUiVisibility bit masks, and the setter extensions write them to the decor view, replacing
 * any flags it already had. The transparent helpers clear bar colors on API 21 and later, or add
 * translucent window flags on API 19 and 20. Extension properties reach the decor, content and
 * root views, each giving null when the activity has no window.
 */
package ad.log.core

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

@RequiresApi(21)
fun getLightSystemUiFlags(light: Boolean): Int {
    // The two layout flags are always set. The light status bar is added only on API 23 or later
    // when light is true, so light=true on API 22 yields just the two layout flags.
    var flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (Build.VERSION.SDK_INT >= 23 && light) {
        flag = flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    return flag
}

val FragmentActivity.contentView: ViewGroup?
    get() {
        val root = decorView
        // The content frame is looked up under the decor view.
        return root?.findViewById(android.R.id.content)
    }

val FragmentActivity.originNavigationBarColor: Int
    get() = if (Build.VERSION.SDK_INT < 21) Color.BLACK else window?.navigationBarColor ?: Color.TRANSPARENT

val FragmentActivity.originStatusBarColor: Int
    get() = if (Build.VERSION.SDK_INT < 21) Color.BLACK else window?.statusBarColor ?: Color.TRANSPARENT

@RequiresApi(19)
fun FragmentActivity.barTransparent() {
    statusBarTransparent()
    navigationBarTransparent()
}

@RequiresApi(19)
fun FragmentActivity.setSystemUiFlagWithLight(light: Boolean, extraFlag: Boolean) {
    if (Build.VERSION.SDK_INT < 21) return
    // Assignment replaces the whole mask, so any flags set earlier on the decor view are dropped.
    window?.decorView?.systemUiVisibility = computeSystemUiFlags(light, extraFlag)
}

@RequiresApi(19)
fun FragmentActivity.statusBarTransparent() {
    when {
        Build.VERSION.SDK_INT >= 29 -> {
            // On API 29 and later the system contrast scrim is turned off, so the transparent
            // color shows unchanged.
            window.isStatusBarContrastEnforced = false
        }
    }
    when {
        Build.VERSION.SDK_INT >= 21 -> {
            window.statusBarColor = Color.TRANSPARENT
        }
        Build.VERSION.SDK_INT >= 19 -> {
            // The translucent flag is added only if it is absent. The unsigned conversion changes
            // only the type, so a zero result still means the flag is not set.
            if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS).toUInt().toULong() == 0UL)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}

@RequiresApi(21)
fun computeSystemUiFlags(light: Boolean, extraFlag: Boolean): Int {
    // Unlike getLightSystemUiFlags, this also lays content under the navigation bar. On API 26 and
    // later, light sets the light status bar and extraFlag sets the light navigation bar. On API
    // 23 to 25 only light counts, so light=false with extraFlag=true on API 24 gives the three
    // layout flags alone.
    var flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    if (Build.VERSION.SDK_INT >= 26) {
        if (light) {
            flag = flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        if (extraFlag) {
            flag = flag or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    } else if (Build.VERSION.SDK_INT >= 23 && light) {
        flag = flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    return flag
}

val FragmentActivity.rootView: View?
    get() = contentView?.getChildAt(0)

@RequiresApi(19)
fun FragmentActivity.setStatusBarSystemUiFlagWithLight(light: Boolean) {
    if (Build.VERSION.SDK_INT < 21) return
    // Same guard as setSystemUiFlagWithLight, but it uses the mask without the hide-navigation
    // layout flag.
    window?.decorView?.systemUiVisibility = getLightSystemUiFlags(light)
}

val FragmentActivity.decorView: ViewGroup?
    get() = window?.decorView as ViewGroup?

@RequiresApi(19)
fun FragmentActivity.navigationBarTransparent() {
    // Mirrors statusBarTransparent for the navigation bar: the contrast scrim is dropped on API
    // 29, the color is cleared on API 21, and the translucent flag is added on API 19 and 20.
    when {
        Build.VERSION.SDK_INT >= 29 -> {
            window.isNavigationBarContrastEnforced = false
        }
    }
    when {
        Build.VERSION.SDK_INT >= 21 -> {
            window.navigationBarColor = Color.TRANSPARENT
        }
        Build.VERSION.SDK_INT >= 19 -> {
            if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION).toUInt().toULong() == 0UL)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
}
