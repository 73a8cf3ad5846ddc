package ad.log.core

import android.view.View

val Int.dp: Int
    get() = DpConverter.dpToPxInt(this)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()
