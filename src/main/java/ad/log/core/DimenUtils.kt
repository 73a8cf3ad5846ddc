package ad.log.core

import android.content.res.Resources

/** dp to pixels at the screen's density. */
object DimenUtils {
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
