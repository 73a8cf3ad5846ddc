package ad.log.core

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/** View animations of the app's dialogs. */
class AnimationHelper private constructor() {

    /** Spins the view about its centre, one turn per [durationMs]; forever when [repeat]. */
    fun rotate(view: View, durationMs: Long, repeat: Boolean): Animation {
        val animation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = durationMs
        animation.interpolator = LinearInterpolator()
        if (repeat) animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
        return animation
    }

    companion object {
        @JvmStatic
        val instance: AnimationHelper by lazy { AnimationHelper() }
    }
}
