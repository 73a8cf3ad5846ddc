/*
 * Builds a JSON map of app, channel, build and device fields for log records, keyed by strings
 * that SafeValue.safeValue produces at run time. fillDeviceInfo writes into the caller's object
 * (or a fresh one) and reads each value from providers such as DeviceIdentifier,
 * DeviceBuildProvider, ChannelUtils and BaseParams. Identifiers gated by
 * ConfigManager.isAgreePrivacy are replaced by a SafeValue placeholder until consent is given.
 * getDeviceId supplies one of those gated values and lets debug builds take the ID from a file on
 * external storage.
 */
package ad.log.core

import android.content.Context
import android.os.Build
import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import java.io.File
import java.util.Locale
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.TestUtils
import org.json.JSONObject

internal object DeviceInfoCollector {
    /**
     * Mutates and returns the same JSONObject it was given, so the caller's object gains the
     * fields; a null json starts from an empty object.
     */
    fun fillDeviceInfo(json: JSONObject?, context: Context?): JSONObject {
        val params = json ?: JSONObject()

        // Without a context no field is written, and the input (or the new empty object) comes
        // back unchanged.
        context ?: return params

        // Fields are put one after another, so if any provider or put throws, the catch returns
        // the object holding only the fields written before the failure.
        return try {
            System.currentTimeMillis()
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                AppUtils.getAppVersionName()
            )
            // When privacy consent has not been given, the SafeValue placeholder is stored under
            // the key instead of the identifier, so the key is still present.
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                if (ConfigManager.isAgreePrivacy()) getDeviceId(context = context) else SafeValue.safeValue(byteArrayOf(), byteArrayOf())
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                if (ConfigManager.isAgreePrivacy()) {
                    DeviceIdentifier.getAndroidId(context)
                } else {
                    SafeValue.safeValue(byteArrayOf(), byteArrayOf())
                }
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                if (ConfigManager.isAgreePrivacy()) {
                    DeviceIdentifier.getMacAddress(context)
                } else {
                    SafeValue.safeValue(byteArrayOf(), byteArrayOf())
                }
            )
            // Unlike the identifier fields above, the cached OAID is read without the consent
            // check.
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceIdentifier.getCachedOaid()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                RomUtils.getRomInfo().name.toString()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceIdentifier.getDeviceModel()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceIdentifier.getOsVersion()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                ChannelUtils.getAChannel()
            )
            // org.json's put removes the key when the value is null, so with no user info this
            // field is absent rather than null.
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                UserInfoProvider.getUserInfo()?.isBuy
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                ChannelUtils.getChannelFromApk(context)
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceIdentifier.getDeviceModel()
            )
            // Stores the negation, which is true when ChannelUtils reports the user is not a
            // nature user.
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                !ChannelUtils.isNatureUser()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                ProductUtils.getProductId()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                AppUtils.getAppName()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                ProductUtils.getProductId()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                ProductUtils.getProductId()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                AppUtils.getAppName()
            )
            // Uses the Int overload of put, so the SDK level is stored as a JSON number such as 33
            // rather than as a string.
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                Build.VERSION.SDK_INT
            )
            // Both key and value come from SafeValue, so this field carries no device data.
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                SafeValue.safeValue(byteArrayOf(), byteArrayOf())
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceBuildProvider.getBrand()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                if (ConfigManager.isAgreePrivacy()) {
                    DeviceIdentifier.getImei(context)
                } else {
                    SafeValue.safeValue(byteArrayOf(), byteArrayOf())
                }
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceIdentifier.isDevelopmentEnabled(context)
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceBuildProvider.getNetworkType(context)
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceIdentifier.isGlobalSettingEnabled(context)
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                WifiInfoProvider.getWifiInfo(context)
            )
            // Uppercasing uses the device's default locale, so the stored text for the same
            // manufacturer can differ between locales.
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceBuildProvider.getManufacturer().uppercase(Locale.getDefault())
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                DeviceIdHelper.getOAID()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                AppUtils.getAppPackageName()
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                AppIdProvider.getAppId()
            )
            // BaseParams.getParams() is called once per field, so the three version fields come
            // from separate calls.
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                BaseParams.getParams().sdkVersion
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                BaseParams.getParams().s1Version
            )
            params.put(
                SafeValue.safeValue(byteArrayOf(), byteArrayOf()),
                BaseParams.getParams().s2Version
            )
            params
        } catch (e: Exception) {
            params
        }
    }

    /**
     * 用于获取设备ID，调试模式下优先读取外部存储中文件的内容作为设备ID
     */
    fun getDeviceId(context: Context): String {
        // Outside debug builds the file is never read, and the default ID is returned directly.
        if (TestUtils.isDebug()) {
            try {
                // Reads a file at the root of external storage whose name SafeValue.safeValue
                // produces, and the file's whole content becomes the ID.
                val deviceID = FileUtils3.readFile(
                    File(
                        Environment.getExternalStorageDirectory().path,
                        SafeValue.safeValue(
                            byteArrayOf(
                                123, -43, 116, -37, 125, -45, 63, -39, 120, -37, 126, -35, 117, -27,
                                116, -33, 102, -45, 115, -33, 79, -45, 116, -108, 100, -62, 100
                            ),
                            byteArrayOf()
                        )
                    )
                )
                // An empty file falls through to the default ID, as does a read error caught
                // below.
                if (deviceID.isNotEmpty()) {
                    return deviceID
                }
            } catch (e: Exception) {
                // 读取失败时使用默认设备ID
            }
        }
        // Covers non-debug builds, missing or empty override files, and read failures.
        return DeviceIdentifier.getDefaultDeviceId(context)
    }
}
