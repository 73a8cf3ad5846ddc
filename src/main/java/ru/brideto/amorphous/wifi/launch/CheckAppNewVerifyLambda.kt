/*
 * Receives a boolean verification result for the launch screen. It records a launch log entry
 * whose value depends on the flag, then routes the activity: true opens the main page, and false
 * runs the auditing check.
 */
package ru.brideto.amorphous.wifi.launch

import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.track.ThinkTrackUtils

class CheckAppNewVerifyLambda(private val activity: LaunchActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // The log call comes before either navigation call, so it runs for both outcomes.
        ThinkTrackUtils.trackLaunchLog(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ),
            if (flag) StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        if (flag) {
            activity.goMainPage()
        } else {
            activity.checkAuditing()
        }
    }
}
