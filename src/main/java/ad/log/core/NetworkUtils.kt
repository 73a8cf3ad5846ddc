package ad.log.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import java.net.ServerSocket

/** Wi-Fi state and address of this device, for the transfer's QR code. */
object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo ?: return false
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /** The Wi-Fi IPv4 address as dotted text, e.g. "192.168.1.5". */
    @Suppress("DEPRECATION")
    fun getLocalIp(context: Context): String? {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return null
        val ip = wifi.connectionInfo?.ipAddress ?: return null
        return "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
    }

    /** A TCP port that is free right now, for the sender to listen on. */
    fun getFreePort(): Int = ServerSocket(0).use { it.localPort }
}
