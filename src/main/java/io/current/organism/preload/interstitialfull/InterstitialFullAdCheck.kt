package io.current.organism.preload.interstitialfull

import io.current.organism.preload.AdCustomError
import io.current.organism.utils.RackCallUtils

/** Whether an interstitial-full ad may be loaded now: not past its daily show limit. */
object InterstitialFullAdCheck {
    fun isEnable(): AdCustomError =
        if (RackCallUtils.isPassCall(6)) AdCustomError.OK else AdCustomError.PreloadShowTimesError
}
