package ad.log.core

import android.content.Context
import android.net.wifi.WifiManager

/** The SSID of the connected Wi-Fi, or "" when there is none. */
object WifiInfoProvider {
    @Suppress("DEPRECATION")
    fun getWifiInfo(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return ""
        val ssid = runCatching { wifi.connectionInfo?.ssid }.getOrNull() ?: return ""
        return if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.trim('"')
    }
}
