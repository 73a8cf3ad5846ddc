/*
 * Gathers device facts for one shared object: IMEI, MAC address, Android ID, OAID, WebView user
 * agent, brand, model, OS and security-patch versions, and flags read from secure and global
 * settings. Several lookups keep their first result in a nullable field and return it on later
 * calls, so system services are queried once. Android ID and OAID lookups first check
 * ConfigManager's privacy consent. OAID passes from memory to the value persisted in
 * ConfigManager, then to an asynchronous UMConfigure query whose answer is written back to both.
 * System properties and vendor classes are read by reflection, and shell output is a fallback for
 * the MAC address and vendor version.
 */
package ad.log.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.StringUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.util.Locale

import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.utils.KeyValueUtils

object DeviceIdentifier {

    /**
     * Process-wide caches shared by the getters below; null means not yet resolved, so the next
     * call queries again.
     */
    var imeiCache: String? = null
    var macAddressCache: String? = null
    var webUserAgent: String? = null
    var androidIdCache: String? = null
    /**
     * Decoded once when the object is first used; getVendorVersion runs it as a shell command when
     * the vendor property is empty.
     */
    val decodedText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var oaidCache: String? = null

    /**
     * Falls back to isBrandMatched when RomUtils does not report the ROM, so either check alone is
     * enough for true.
     */
    fun isXiaomiDevice(): Boolean = RomUtils.isXiaomi() || isBrandMatched()

    @SuppressLint("HardwareIds")
    fun getImei(context: Context): String? {
        // A cached empty string also returns here, so a device that gave "" is never queried
        // again.
        if (imeiCache != null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return imeiCache
        }
        var imei: String? = null
        val osVersion = Build.VERSION.SDK_INT
        // On Q and above the IMEI is not read at all; "" is cached, so every later call takes the
        // early return.
        if (osVersion >= Build.VERSION_CODES.Q) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            imei = ""
        } else if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val telephonyManager =
                context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as TelephonyManager
            // Picks the telephony getter by API level: imei from O onward, deviceId below it.
            imei = if (osVersion >= Build.VERSION_CODES.O) {
                telephonyManager.imei
            } else {
                telephonyManager.deviceId
            }
            if (imei == null) {
                imeiCache = ""
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // When permission is denied imei stays null, so the cache stays null and the permission
        // check repeats on the next call.
        imeiCache = imei
        return imei
    }

    @JvmStatic
    fun getMacAddress(context: Context): String? {
        // A cached "" from the network-interface path also counts as resolved, since only null
        // triggers a new lookup.
        macAddressCache?.let { return it }
        // Chooses the source by API level: below M the Wi-Fi manager, on M only a shell command,
        // from N onward the network interfaces.
        var mac = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> getWifiMacAddress(context)
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> readMacFromCommand()
            else -> getMacFromNetworkInterface()
        }
        // Only non-null results are cached; a null from the command or Wi-Fi path is retried next
        // time.
        mac?.let { macAddressCache = it }
        return mac
    }

    fun readMacFromCommand(): String? {
        var line: String?
        var mac: String? = null
        try {
            // Only the first line of the command's output is used, trimmed; no output leaves mac
            // null.
            val pp = Runtime.getRuntime()
                .exec(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val `in` = InputStreamReader(pp.inputStream)
            val input = LineNumberReader(`in`)
            line = ""
            while (line != null) {
                line = input.readLine()
                if (line != null) {
                    mac = line.trim()
                    break
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return mac
    }

    fun getWifiMacAddress(context: Context?): String? {
        // A null context yields "", which getMacAddress then caches.
        if (context == null) {
            return ""
        }
        val wifi = context.applicationContext
            .getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WifiManager?
        val macAddress = try {
            // Any exception, including a null WifiManager hitting the non-null assertion, is
            // caught and ends in null.
            wifi!!.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return null
        var macAddress1 = macAddress.macAddress
        // Upper-cases with an English locale so the result does not depend on the device language.
        if (!TextUtils.isEmpty(macAddress1)) {
            macAddress1 = macAddress1.uppercase(Locale.ENGLISH)
        }
        return macAddress1
    }

    fun getMacFromNetworkInterface(): String {
        try {
            val all = NetworkInterface.getNetworkInterfaces()
            while (true) {
                // Scans for the interface whose name matches the decoded name, ignoring case; if
                // none matches, nextElement throws once the enumeration runs out, and the catch
                // returns "".
                val nif = all.nextElement() ?: return ""
                if (!nif.name.equals(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ignoreCase = true
                    )
                ) continue
                // An interface without a hardware address gives "" rather than null.
                val macBytes = nif.hardwareAddress ?: return ""
                val res1 = StringBuilder()
                for (b in macBytes) {
                    res1.append(
                        String.format(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            b
                        )
                    )
                }
                // Each byte is formatted with the decoded pattern, then the final appended
                // character is removed; an empty address skips the removal.
                if (!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    fun isDevelopmentEnabled(context: Context): Boolean {
        // A missing setting reads as the default 0, so only a stored non-zero value gives true.
        return Settings.Secure.getInt(context.contentResolver, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) != 0
    }

    fun isAdbEnabled(context: Context): Boolean {
        return Settings.Secure.getInt(context.contentResolver, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) != 0
    }

    fun isGlobalSettingEnabled(context: Context): Boolean {
        // A missing global setting leaves status at -1; only a stored value of exactly 1 counts as
        // enabled.
        var status = -1
        try {
            status = Settings.Global.getInt(
                context.contentResolver,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return status == 1
    }

    fun getUserAgent(context: Context): String? {
        if (TextUtils.isEmpty(webUserAgent)) {
            // A WebView may only be built on the main thread; off it, the cached agent or null
            // comes back, and a null or empty cache is retried on the next main-thread call.
            if (Looper.getMainLooper() === Looper.myLooper()) {
                try {
                    val webView = WebView(context)
                    webUserAgent = webView.settings.userAgentString
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        return webUserAgent
    }

    fun getBrand(): String = Build.BRAND

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    @JvmStatic
    fun getAndroidId(context: Context?): String? {
        // Without consent a decoded constant is returned and nothing is cached, so the lookup runs
        // once consent is given.
        if (!ConfigManager.isAgreePrivacy()) {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (androidIdCache != null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return androidIdCache
        }

        // A null context caches null, so a later call with a context still performs the lookup.
        val androidId = if (context != null) {
            val id = Settings.Secure.getString(
                context.contentResolver,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            id
        } else {
            null
        }
        androidIdCache = androidId
        return androidIdCache
    }

    fun getSystemProperty(propertyName: String, defaultValue: String): String? {
        return try {
            // Looks up the class by a decoded name and calls its two-argument static getter by
            // reflection; the receiver is ignored for a static method.
            val sysProperties = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val getMethod: Method = sysProperties.getMethod(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                String::class.java,
                String::class.java
            )
            getMethod.invoke(
                sysProperties,
                propertyName,
                defaultValue
            ) as String?
        } catch (ex: Exception) {
            // Any reflection or invocation failure returns the caller's default.
            defaultValue
        }
    }

    /**
     * @return 系统属性值，为空时返回 defaultValue
     */
    fun getStaticProperty(key: String, defaultValue: String): String? {
        return try {
            val c = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val get = c.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                String::class.java
            )
            // A null result fails the non-null String cast, which the Throwable catch turns into
            // defaultValue, the same as an empty value.
            val value = get.invoke(c, key) as String
            if (TextUtils.isEmpty(value)) defaultValue else value
        } catch (ex: Throwable) {
            defaultValue
        }
    }

    fun isBrandMatched(): Boolean {
        val brandName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // True when either decoded name matches Build.BRAND, or the second matches
        // Build.MANUFACTURER, ignoring case, and the OS property is non-empty.
        if (StringUtils.equalsIgnoreCase(
                brandName,
                getBrand()
            )
            && getOsPropertyValue() != ""
        ) {
            return true
        } else if (brandName.equals(getBrand(), true) &&
            getOsPropertyValue() != ""
        ) {
            return true
        }
        val altBrandName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (altBrandName.equals(getBrand(), true) &&
            getOsPropertyValue() != ""
        ) {
            return true
        } else if (altBrandName.equals(Build.MANUFACTURER, true) &&
            getOsPropertyValue() != ""
        ) {
            return true
        }
        return false
    }

    fun getOsPropertyValue(): String? {
        // Reads a decoded property key with "" as default, so callers compare against "" to test
        // presence.
        return getStaticProperty(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ""
        )
    }

    fun isOaidSupported(): Boolean {
        return try {
            val idProvider = Class.forName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val method = idProvider.getMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Calls a no-argument static method by reflection and compares its toString with a
            // decoded value ignoring case; a null result or any throwable gives false.
            val supportedResult = method.invoke(idProvider)
            if (supportedResult != null
                && StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    .equals(supportedResult.toString(), ignoreCase = true)
            ) {
                true
            } else false
        } catch (throwable: Throwable) {
            false
        }
    }

    /**
     * 获取缓存OAID
     */
    @JvmStatic
    fun getCachedOaid(): String? {
        // An empty in-memory value is treated as missing, so each call reloads from ConfigManager
        // until a non-empty value is stored.
        if (!TextUtils.isEmpty(oaidCache)) {
            return oaidCache
        }

        oaidCache = ConfigManager.getOaidCache()
        return oaidCache
    }

    @JvmStatic
    fun getDeviceProperty(): String? {
        return getSystemProperty(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    fun execShellCommand(command: String?): String? {
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        return try {
            val process = Runtime.getRuntime().exec(command)
            inputStreamReader = InputStreamReader(process.inputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            var line: String? = null
            val result = StringBuilder()
            // Lines are appended without separators, so output "a" then "b" becomes "ab"; any
            // throwable returns null.
            while (bufferedReader.readLine().also { line = it } != null) {
                result.append(line)
            }
            result.toString()
        } catch (ex: Throwable) {
            null
        } finally {
            // Each close has its own try so a failure closing the buffered reader still lets the
            // underlying reader be closed.
            try {
                bufferedReader?.close()
            } catch (ex: Throwable) {
            }
            try {
                inputStreamReader?.close()
            } catch (ex: IOException) {
            }
        }
    }

    fun getVendorVersion(): String? {
        // Only runs when isOaidSupported is true; otherwise null, which getOsVersion replaces with
        // the Android release.
        if (isOaidSupported()) {
            var vendorVersion = getStaticProperty(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""
            )
            if (TextUtils.isEmpty(vendorVersion)) {
                // The shell command is a fallback used only when the property read gives null or
                // "".
                vendorVersion = execShellCommand(decodedText)
            }
            return vendorVersion
        }
        return null
    }

    fun getOsVersion(): String? {
        val vendorVersion = getVendorVersion()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (TextUtils.isEmpty(vendorVersion)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val osVersion = Build.VERSION.RELEASE
        // For example, an empty vendor version with Build.VERSION.RELEASE "10" returns "10"; a
        // non-empty vendor version wins.
        return if (TextUtils.isEmpty(vendorVersion)) osVersion else vendorVersion
    }

    @JvmStatic
    fun getSecurityPatch(): String? {
        var securityPatch: String? = ""
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and above a Huawei ROM tries a system property first and returns it when
                // non-empty.
                if (RomUtils.isHuawei()) {
                    securityPatch = getSystemProperty(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""
                    )
                    if (!TextUtils.isEmpty(securityPatch)) {
                        return securityPatch
                    }
                }
                // Otherwise the platform field is used, which exists only from M onward.
                securityPatch = Build.VERSION.SECURITY_PATCH
            } else {
                // Below M only the system property is available; it defaults to "".
                securityPatch = getSystemProperty(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""
                )
            }
        } catch (ignore: Throwable) {
        }
        return securityPatch
    }

    @JvmStatic
    fun getOaid(): String? = getCachedOaid()

    @JvmStatic
    fun getDeviceId(context: Context): String = DeviceInfoCollector.getDeviceId(context)

    /** The Android id, or an id made once and kept when there is none. */
    fun getDefaultDeviceId(context: Context): String {
        // A null or empty Android ID falls through to the stored fallback.
        getAndroidId(context)?.takeIf { it.isNotEmpty() }?.let { return it }
        // A stored id is reused; otherwise a UUID with its four dashes removed, 32 hex characters,
        // is saved under DEFAULT_DEVICE_ID_KEY and returned.
        return KeyValueUtils.getString(DEFAULT_DEVICE_ID_KEY, "").ifEmpty {
            java.util.UUID.randomUUID().toString().replace("-", "").also { KeyValueUtils.setString(DEFAULT_DEVICE_ID_KEY, it) }
        }
    }

    private const val DEFAULT_DEVICE_ID_KEY = "default_device_id"

    /**
     * 设置 OAID 缓存
     */
    fun setOaidCache(oaid: String?): String? {
        oaidCache = oaid
        return oaid
    }

    fun getOaid(
        context: Context?,
        onGetOaidListener: OnGetOaidListener
    ) {
        // Without consent the listener gets "" at once and no cache is touched.
        if (!ConfigManager.isAgreePrivacy()) {
            onGetOaidListener.onGetOaid("")
            return
        }

        // A persisted value is copied into memory and returned synchronously, so the UMConfigure
        // query runs only while nothing is persisted.
        if (!StringUtils.isEmpty(ConfigManager.getOaidCache())) {
            ConfigManager.getOaidCache().also {
                oaidCache = it
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onGetOaidListener.onGetOaid(oaidCache)
            return
        }

        // The listener is called later from UMConfigure's callback, not before this method
        // returns.
        UMConfigure.getOaid(context, object : OnGetOaidListener {
            override fun onGetOaid(oaid: String?) {
                // A non-empty answer is persisted in ConfigManager and kept in memory before the
                // caller is told, so getCachedOaid sees it from then on.
                if (!StringUtils.isEmpty(oaid)) {
                    ConfigManager.setOaidCache(oaid.orEmpty())
                    setOaidCache(oaid)
                    onGetOaidListener.onGetOaid(oaid)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // An empty or null answer is reported as "" and nothing is stored, so the next
                    // call queries UMConfigure again.
                    onGetOaidListener.onGetOaid("")
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        })
    }
}
