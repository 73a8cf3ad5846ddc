package ad.log.core

import android.content.res.Resources
import android.util.TypedValue

/** dp/sp to pixels with the system display metrics. */
object DpConverter {
    fun dp(dp: Int): Float = dpToPxFloat(dp)

    fun dp2px(dp: Int): Int = dpToPxInt(dp)

    fun dpToPxInt(dp: Int): Int = (dpToPxFloat(dp) + 0.5f).toInt()

    fun dpToPxFloat(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    fun spToPxFloat(sp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
}
