package ad.log.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Network and switch facts the backend calls report. */
object FeatureFlags {

    /** The ad switch kept by FeatureFlagCache. */
    @JvmStatic
    fun isEnabled(): Boolean = FeatureFlagCache.isEnabled()

    /** Whether traffic goes through a VPN. */
    @JvmStatic
    fun isOsVn(): Boolean {
        val context = runCatching { nu.vellania.catalyst.base.utils.ContextUtil.get().context }.getOrNull() ?: return false
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = cm.activeNetwork ?: return false
        return cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    /** Whether an HTTP proxy is set. */
    @JvmStatic
    fun isProxyEnabled(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** The VPN flag, as the analytics super properties carry it. */
    @JvmStatic
    fun getFlag(): Boolean = isOsVn()

    /** The proxy flag, as the analytics super properties carry it. */
    @JvmStatic
    fun getContextFlag(context: Context?): Boolean = isProxyEnabled()
}
