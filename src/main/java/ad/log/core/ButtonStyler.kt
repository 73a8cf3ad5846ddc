package ad.log.core

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.Group
import com.hjq.shape.view.ShapeTextView

/** Button looks of the transfer screens. */
object ButtonStyler {
    /** A plain grey rounded button with dark text. */
    fun style(button: ShapeTextView) {
        button.background = GradientDrawable().apply {
            cornerRadius = DpConverter.dpToPxFloat(22)
            setColor(Color.parseColor("#EEEEEE"))
        }
        button.setTextColor(Color.parseColor("#333333"))
    }

    fun hide(group: Group) {
        ViewUtils2.hide(group)
    }
}
