/*
 * Handles the result of the privacy consent check. If the user agreed, the activity continues with
 * firstAttr. If not, it stores true under a decoded MMKV key and shows the privacy dialog, whose
 * callback is bound to the same activity.
 */
package ru.brideto.amorphous.wifi.launch

import ad.log.core.StringDecoder
import com.quatatec.cleanking.utils.update.MmkvUtil

class PrivacyCheckLambda(private val activity: LaunchActivity) : (Boolean) -> Unit {
    override fun invoke(isAgreePrivacy: Boolean) {
        StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + isAgreePrivacy
        if (isAgreePrivacy) {
            activity.firstAttr()
        } else {
            MmkvUtil.saveBool(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), true
            )
            activity.showPrivacyDialog(PrivacyDialogCallback(activity))
        }
    }
}
