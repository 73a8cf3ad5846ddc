package nu.vellania.catalyst.base.ext.util

import android.content.res.Resources

/** dp to pixels. */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
