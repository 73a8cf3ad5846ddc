package ad.log.core

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system Wi-Fi settings. */
object NetworkSettingsNavigator {
    fun openSettings(context: Context?) {
        context ?: return
        runCatching {
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure {
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
