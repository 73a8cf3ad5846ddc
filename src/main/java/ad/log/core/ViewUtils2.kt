package ad.log.core

import android.view.View

/** Shows or hides a view (a constraint Group passes the state to the views it references). */
object ViewUtils2 {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
