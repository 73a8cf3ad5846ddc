package ru.brideto.amorphous.wifi.launch

import ru.brideto.amorphous.wifi.app.App

/** The privacy dialog's answer: on consent the ad SDK starts and the launch goes on; else the dialog stays. */
class PrivacyDialogCallback(private val activity: LaunchActivity) : (Boolean) -> Unit {
    override fun invoke(agree: Boolean) {
        if (agree) {
            App.initAdSdk(activity.application)
            activity.firstAttr()
        }
    }
}
