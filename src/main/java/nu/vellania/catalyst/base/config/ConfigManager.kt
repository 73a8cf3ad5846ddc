/*
 * Persists app settings, timestamps and flags as key-value pairs and exposes them through static
 * getter and setter pairs that Java code can also call. Most values live in the store returned by
 * DiDiMMKVUtils.get(), which is looked up again on each access. The first-open flag, the city
 * check result and the login-day counters live in KeyValueUtils instead, so a new setting must
 * read and write through the same store. recordOpenApp drives the launch bookkeeping: it stamps
 * the first launch, updates the login days, and on each new day refreshes the day stamp and
 * re-arms the daily upload flag. Until a setter runs, the default passed on each read decides the
 * result.
 */
package nu.vellania.catalyst.base.config

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ad.log.core.StringDecoder

import nu.vellania.catalyst.base.utils.CDateUtils
import nu.vellania.catalyst.base.utils.DiDiMMKVUtils
import nu.vellania.catalyst.base.utils.KeyValueUtils

object ConfigManager {

    /**
     * Storage key names, each computed once by StringDecoder.decode when the object is first used;
     * a getter and its setter must use the same constant, or the read will miss the written value.
     */
    private val KEY_FIRST_OPEN_APP_TIME_IN_DAY = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_FIRST_OPEN_APP_TIME = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_DAILY_UPLOAD_APPSTART = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_AUDITING = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_USER_CITY_BLACK = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_APP_VERSION_VERIFY = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )
    private val KEY_APP_VERSION_SHUTDOWN = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_ACHANNEL = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_CONVERT_SOURCE = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_ATTR_TIME = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_WORD_ECPM = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_A_NATURE = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_ACCOUNT_LOGOUT = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_AGREE_PRIVACY = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_CHARGE_SAVING_LAST_TIME = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_SPEED_UP_LAST_TIME = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_WIFI_DETECT_LAST_TIME = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_SPEED_TEST_LAST_TIME = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_SET_WALLPAPER = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_NEW_USER = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_USER_INFO = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_FIRST_APP = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_CONFIG_WIFI_PWD = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_HEART_BEAT_COUNT = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_FIRST_OPEN_SCREEN = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )
    private val KEY_DAILY_VISIT_WALLPAPER = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )
    private val KEY_DAILY_VISIT_DEVICE_MANAGER = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_HOME_JUNK_DATA = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )
    private val KEY_SCAN_JUNK_TIME = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_ACHANNEL_CACHE = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_A_NATURE_CACHE = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_OAID_CACHE = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_WHITE_USER = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_SWITCH_OSS = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_SWITCH_ME = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_SWITCH_DD = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_SWITCH_LS = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_SWITCH_WA = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_COUNT_ATTRIBUTION = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_IS_UPLOAD_ACTIVE = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_ECPM_SHOW = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_ECPM_THRESHOLD = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    private val KEY_TA_EVENT_USER_LOGIN_TIME = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    /**
     * Interval in milliseconds (5 × 60 × 1000 = 300,000), usable as the intervalTime of isDirty;
     * TIME_10_MINUTES below is 600,000.
     */
    const val TIME_5_MINUTES = 5 * 60 * 1000L

    const val TIME_10_MINUTES = 10 * 60 * 1000L

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), the wait enforced by
     * isPermissionIntervalValid.
     */
    private const val DAY_MILLIS = 86400000L

    @JvmStatic
    fun getCleanIndexTypeLastTime(type: String): Long {
        // The key is the caller's type followed by a fixed suffix, so each type keeps its own
        // timestamp; saveCleanIndexTypeLastTime builds the same key. Returns 0 when nothing was
        // saved for that type.
        return getProxy().getLong(type + StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
    }

    @JvmStatic
    fun getConfigWifiPwd(wifikey: String): String {
        // Each network gets its own key: the setting key, an underscore, then wifikey. Returns ""
        // when no password is stored for that key.
        return getProxy().getString(KEY_CONFIG_WIFI_PWD + "_" + wifikey, "")
    }

    @JvmStatic
    fun getConsecutiveLoginDays(): Int {
        // Read from KeyValueUtils rather than the proxy store, using that utility's own default.
        return KeyValueUtils.getInt(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }


    @JvmStatic
    fun getConvertSource(): String {
        // No default is passed here, so a missing value comes from the proxy's own getString
        // overload.
        return getProxy().getString(KEY_CONVERT_SOURCE)
    }

    @JvmStatic
    fun getGetAChannel(): String {
        return getProxy().getString(KEY_ACHANNEL)
    }

    @JvmStatic
    fun getGetAChannelCache(): String {
        return getProxy().getString(KEY_ACHANNEL_CACHE)
    }

    @JvmStatic
    fun getGetNature(): Boolean {
        return getProxy().getBoolean(KEY_A_NATURE)
    }

    @JvmStatic
    fun getGetNatureCache(): Int {
        return getProxy().getInt(KEY_A_NATURE_CACHE)
    }

    @JvmStatic
    fun getKeyAttrTimeStamp(): Long {
        return getProxy().getLong(KEY_ATTR_TIME)
    }

    @JvmStatic
    fun getKeyChargeSavingLastTime(): Long {
        return getProxy().getLong(KEY_CHARGE_SAVING_LAST_TIME, 0)
    }

    @JvmStatic
    fun getKeyConfigPermissionDeniedTime(name: String): Long {
        // The caller's name is the whole key, with no prefix, so it must not clash with any other
        // key in the same store; 0 means no denial was recorded.
        return getProxy().getLong(name, 0)
    }

    @JvmStatic
    fun getKeyCountAttribution(): Int {
        // Defaults to 1, not 0, when never set; getKeyHeartCount behaves the same way.
        return getProxy().getInt(KEY_COUNT_ATTRIBUTION, 1)
    }

    @JvmStatic
    fun getKeyEcpmShow(): Double {
        return getProxy().getDouble(KEY_ECPM_SHOW)
    }

    @JvmStatic
    fun getKeyEcpmThreshold(): Double {
        return getProxy().getDouble(KEY_ECPM_THRESHOLD)
    }

    @JvmStatic
    fun getKeyHeartCount(): Int {
        return getProxy().getInt(KEY_HEART_BEAT_COUNT, 1)
    }


    @JvmStatic
    fun getKeyJunkData(): Long {
        return getProxy().getLong(KEY_HOME_JUNK_DATA, 0)
    }

    @JvmStatic
    fun getKeySpeedTestLastTime(): Long {
        return getProxy().getLong(KEY_SPEED_TEST_LAST_TIME, 0)
    }

    @JvmStatic
    fun getKeySpeedUpLastTime(): Long {
        return getProxy().getLong(KEY_SPEED_UP_LAST_TIME, 0)
    }

    @JvmStatic
    fun getKeyUserInfo(): String {
        return getProxy().getString(KEY_USER_INFO, "")
    }

    @JvmStatic
    fun getKeyWifiDetectLastTime(): Long {
        return getProxy().getLong(KEY_WIFI_DETECT_LAST_TIME, 0)
    }

    @JvmStatic
    fun getKeyWordHighEcpm(): String {
        return getProxy().getString(KEY_WORD_ECPM)
    }

    @JvmStatic
    fun getKey_ta_event_user_login_time(): Long {
        return getProxy().getLong(KEY_TA_EVENT_USER_LOGIN_TIME, 0)
    }

    @JvmStatic
    fun getLastScanJunkTime(): Long {
        return getProxy().getLong(KEY_SCAN_JUNK_TIME, 0)
    }

    @JvmStatic
    fun getOaidCache(): String {
        return getProxy().getString(KEY_OAID_CACHE)
    }

    /**
     * Fetched on every call rather than cached in a field.
     */
    private fun getProxy(): DiDiMMKVUtils = DiDiMMKVUtils.get()

    @JvmStatic
    fun getTotalLoginDays(): Int {
        // Defaults to 1 when nothing is stored.
        return KeyValueUtils.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
    }


    @JvmStatic
    fun isAccountLogout(): Boolean {
        return getProxy().getBoolean(KEY_ACCOUNT_LOGOUT, false)
    }

    @JvmStatic
    fun isAgreePrivacy(): Boolean {
        return getProxy().getBoolean(KEY_AGREE_PRIVACY, false)
    }

    @JvmStatic
    fun isAppNewShutDown(): Boolean {
        return getProxy().getBoolean(KEY_APP_VERSION_SHUTDOWN, false)
    }

    @JvmStatic
    fun isAppNewVerify(): Boolean {
        return getProxy().getBoolean(KEY_APP_VERSION_VERIFY, false)
    }

    @JvmStatic
    fun isAuditing(): Boolean {
        // Defaults to true, as do isCityBlack, isWhiteUser and the DD, Ls, Me and OSS switches,
        // while isSwitchWa defaults to false; these defaults alone decide the result until a
        // setter runs.
        return getProxy().getBoolean(KEY_AUDITING, true)
    }

    @JvmStatic
    fun isCityBlack(): Boolean {
        return getProxy().getBoolean(KEY_USER_CITY_BLACK, true)
    }


    /**
     * Reads a KeyValueUtils flag that setFirstOpenApp sets to true, which recordOpenApp does on
     * the first recorded launch.
     */
    @JvmStatic
    fun isFirstOpenApp(): Boolean = KeyValueUtils.getBoolean(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )


    @JvmStatic
    fun setFirstOpenApp() {
        KeyValueUtils.setBoolean(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            true
        )
    }


    @JvmStatic
    fun isFirstStart(): Boolean {
        // Separate from isFirstOpenApp: this one is kept in the proxy store, defaults to true and
        // changes only through setFirstStart.
        return getProxy().getBoolean(KEY_FIRST_APP, true)
    }

    @JvmStatic
    fun isHasSetWallpaper(): Boolean {
        return getProxy().getBoolean(KEY_SET_WALLPAPER, false)
    }

    @JvmStatic
    fun isNewUser(): Boolean {
        return getProxy().getBoolean(KEY_NEW_USER, true)
    }

    @JvmStatic
    fun isPermissionIntervalValid(permissionName: String): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: a denial saved at time t allows another request only once now is later than t +
        // 86,400,000 ms. With no saved denial the read returns 0, the gap is huge, and the result
        // is true.
        return (currentTime - getKeyConfigPermissionDeniedTime(permissionName)) > DAY_MILLIS
    }

    @JvmStatic
    fun isSwitchDD(): Boolean {
        return getProxy().getBoolean(KEY_SWITCH_DD, true)
    }

    @JvmStatic
    fun isSwitchLs(): Boolean {
        return getProxy().getBoolean(KEY_SWITCH_LS, true)
    }

    @JvmStatic
    fun isSwitchMe(): Boolean {
        return getProxy().getBoolean(KEY_SWITCH_ME, true)
    }

    @JvmStatic
    fun isSwitchOSS(): Boolean {
        return getProxy().getBoolean(KEY_SWITCH_OSS, true)
    }

    @JvmStatic
    fun isSwitchWa(): Boolean {
        return getProxy().getBoolean(KEY_SWITCH_WA, false)
    }


    @JvmStatic
    fun isUploadActive(): Boolean = getProxy().getBoolean(KEY_IS_UPLOAD_ACTIVE, false)

    @JvmStatic
    fun isWhiteUser(): Boolean {
        return getProxy().getBoolean(KEY_WHITE_USER, true)
    }

    @JvmStatic
    fun recordOpenApp() {
        val currentTime = System.currentTimeMillis()
        // A stored 0 means no first launch was ever recorded, so the first-launch time and flag
        // are written once.
        if (getFirstOpenAppTime() == 0L) {
            setFirstOpenAppTime(currentTime)
            setFirstOpenApp()
        }
        // Must run before setFirstOpenAppTimeInDay below. setLoginDays checks the previous day
        // stamp, and refreshing the stamp first would make that check see today and skip the
        // total-day increment.
        setLoginDays()
        // Once per day, as judged by CDateUtils.isSameDay: refresh the day stamp and re-arm the
        // daily flags.
        if (!CDateUtils.isSameDay(getFirstOpenAppTimeInDay(), currentTime)) {
            setFirstOpenAppTimeInDay(currentTime)
            recoverConfig()
        }
    }

    private fun recoverConfig() {
        // Re-arms the daily upload flag each new day; isDailyUploadAppStart also reports true
        // before the flag is ever written.
        setDailyUploadAppStart(true)
    }

    @JvmStatic
    fun saveCleanIndexTypeLastTime(type: String, lastTime: Long) {
        getProxy().putLong(type + StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastTime)
    }

    @JvmStatic
    fun saveConfigWifiPwd(wifikey: String?, pwd: String?) {
        // Kotlin string concatenation turns a null wifikey into "null", so such a password is
        // stored under the "_null" suffix and can be read back only with the literal string
        // "null".
        getProxy().putString(KEY_CONFIG_WIFI_PWD + "_" + wifikey, pwd)
    }

    @JvmStatic
    fun setAccountLogout(value: Boolean) {
        getProxy().putBoolean(KEY_ACCOUNT_LOGOUT, value)
    }

    @JvmStatic
    fun setAgreePrivacy(value: Boolean) {
        getProxy().putBoolean(KEY_AGREE_PRIVACY, value)
    }

    @JvmStatic
    fun setAppNewShutDown(value: Boolean) {
        getProxy().putBoolean(KEY_APP_VERSION_SHUTDOWN, value)
    }

    @JvmStatic
    fun setAppNewVerify(value: Boolean) {
        getProxy().putBoolean(KEY_APP_VERSION_VERIFY, value)
    }

    @JvmStatic
    fun setAuditing(value: Boolean) {
        getProxy().putBoolean(KEY_AUDITING, value)
    }

    @JvmStatic
    fun setCityBlack(value: Boolean) {
        getProxy().putBoolean(KEY_USER_CITY_BLACK, value)
    }

    @JvmStatic
    fun getCityCheckResult(): Boolean {
        // Kept in KeyValueUtils and independent of isCityBlack, which lives in the proxy store.
        return KeyValueUtils.getBoolean(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    @JvmStatic
    fun setCityCheckResult(it: Boolean) {
        KeyValueUtils.setBoolean(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
        )
    }


    @JvmStatic
    fun setConvertSource(value: String) {
        getProxy().putString(KEY_CONVERT_SOURCE, value)
    }

    private fun setFirstOpenAppTime(value: Long) {
        // Called only from recordOpenApp, and only while the stored first-launch time is still 0.
        getProxy().putLong(KEY_FIRST_OPEN_APP_TIME, value)
    }


    private fun setFirstOpenAppTimeInDay(value: Long) {
        // Written only when recordOpenApp sees a new day; both recordOpenApp and setLoginDays read
        // it to detect a day change.
        getProxy().putLong(KEY_FIRST_OPEN_APP_TIME_IN_DAY, value)
    }

    fun getFirstOpenAppTime(): Long {
        return getProxy().getLong(KEY_FIRST_OPEN_APP_TIME, 0L)
    }


    fun getFirstOpenAppTimeInDay(): Long {
        return getProxy().getLong(KEY_FIRST_OPEN_APP_TIME_IN_DAY, 0L)
    }

    fun isDailyUploadAppStart(): Boolean {
        return getProxy().getBoolean(KEY_DAILY_UPLOAD_APPSTART, true)
    }


    fun setDailyUploadAppStart(value: Boolean) {
        getProxy().putBoolean(KEY_DAILY_UPLOAD_APPSTART, value)
    }

    @JvmStatic
    fun setFirstStart(value: Boolean) {
        getProxy().putBoolean(KEY_FIRST_APP, value)
    }

    @JvmStatic
    fun setGetAChannel(value: String) {
        getProxy().putString(KEY_ACHANNEL, value)
    }

    @JvmStatic
    fun setGetAChannelCache(value: String) {
        getProxy().putString(KEY_ACHANNEL_CACHE, value)
    }

    @JvmStatic
    fun setGetNature(value: Boolean) {
        getProxy().putBoolean(KEY_A_NATURE, value)
    }

    @JvmStatic
    fun setGetNatureCache(value: Int) {
        getProxy().putInt(KEY_A_NATURE_CACHE, value)
    }

    @JvmStatic
    fun setHasSetWallpaper(value: Boolean) {
        getProxy().putBoolean(KEY_SET_WALLPAPER, value)
    }


    @JvmStatic
    fun setKeyAttrTimeStamp(value: Long) {
        getProxy().putLong(KEY_ATTR_TIME, value)
    }

    @JvmStatic
    fun setKeyChargeSavingLastTime(value: Long) {
        getProxy().putLong(KEY_CHARGE_SAVING_LAST_TIME, value)
    }

    @JvmStatic
    fun setKeyConfigPermissionDeniedTime(name: String) {
        // Stamps the current time under the caller's name; isPermissionIntervalValid then returns
        // false for the next day.
        getProxy().putLong(name, System.currentTimeMillis())
    }

    @JvmStatic
    fun setKeyCountAttribution(value: Int) {
        getProxy().putInt(KEY_COUNT_ATTRIBUTION, value)
    }

    @JvmStatic
    fun setKeyEcpmShow(value: Double) {
        getProxy().putDouble(KEY_ECPM_SHOW, value)
    }

    @JvmStatic
    fun setKeyEcpmThreshold(value: Double) {
        getProxy().putDouble(KEY_ECPM_THRESHOLD, value)
    }

    @JvmStatic
    fun setKeyHeartCount(value: Int) {
        getProxy().putInt(KEY_HEART_BEAT_COUNT, value)
    }

    @JvmStatic
    fun setKeyJunkData(value: Long) {
        getProxy().putLong(KEY_HOME_JUNK_DATA, value)
    }

    @JvmStatic
    fun setKeySpeedTestLastTime(value: Long) {
        getProxy().putLong(KEY_SPEED_TEST_LAST_TIME, value)
    }

    @JvmStatic
    fun setKeySpeedUpLastTime(value: Long) {
        getProxy().putLong(KEY_SPEED_UP_LAST_TIME, value)
    }

    @JvmStatic
    fun setKeyUserInfo(value: String) {
        getProxy().putString(KEY_USER_INFO, value)
    }

    @JvmStatic
    fun setKeyWifiDetectLastTime(value: Long) {
        getProxy().putLong(KEY_WIFI_DETECT_LAST_TIME, value)
    }

    @JvmStatic
    fun setKeyWordHighEcpm(value: String) {
        getProxy().putString(KEY_WORD_ECPM, value)
    }

    @JvmStatic
    fun setKey_ta_event_user_login_time(value: Long) {
        getProxy().putLong(KEY_TA_EVENT_USER_LOGIN_TIME, value)
    }

    @JvmStatic
    fun setLastScanJunkTime(value: Long) {
        getProxy().putLong(KEY_SCAN_JUNK_TIME, value)
    }

    @JvmStatic
    fun setNewUser(value: Boolean) {
        getProxy().putBoolean(KEY_NEW_USER, value)
    }

    @JvmStatic
    fun setOaidCache(value: String) {
        getProxy().putString(KEY_OAID_CACHE, value)
    }

    @JvmStatic
    fun setSwitchDD(value: Boolean) {
        getProxy().putBoolean(KEY_SWITCH_DD, value)
    }

    @JvmStatic
    fun setSwitchLs(value: Boolean) {
        getProxy().putBoolean(KEY_SWITCH_LS, value)
    }

    @JvmStatic
    fun setSwitchMe(value: Boolean) {
        getProxy().putBoolean(KEY_SWITCH_ME, value)
    }

    @JvmStatic
    fun setSwitchOSS(value: Boolean) {
        getProxy().putBoolean(KEY_SWITCH_OSS, value)
    }

    @JvmStatic
    fun setSwitchWa(value: Boolean) {
        getProxy().putBoolean(KEY_SWITCH_WA, value)
    }

    @JvmStatic
    fun setUploadActive(value: Boolean) {
        getProxy().putBoolean(KEY_IS_UPLOAD_ACTIVE, value)
    }

    @JvmStatic
    fun setWhiteUser(value: Boolean) {
        getProxy().putBoolean(KEY_WHITE_USER, value)
    }

    fun isDailyVisitWallpaper(): Boolean {
        // Defaults to true, as does isDailyVisitDeviceManager, so the first check before any write
        // reports a pending visit.
        return getProxy().getBoolean(KEY_DAILY_VISIT_WALLPAPER, true)
    }

    fun setDailyVisitWallpaper(value: Boolean) {
        getProxy().putBoolean(KEY_DAILY_VISIT_WALLPAPER, value)
    }

    fun isDailyVisitDeviceManager(): Boolean {
        return getProxy().getBoolean(KEY_DAILY_VISIT_DEVICE_MANAGER, true)
    }

    fun setDailyVisitDeviceManager(value: Boolean) {
        getProxy().putBoolean(KEY_DAILY_VISIT_DEVICE_MANAGER, value)
    }

    fun isDirty(lastItemVisitTime: Long, intervalTime: Long): Boolean {
        // True when there was never a visit (0) or when more than intervalTime ms have passed.
        // Example: a visit 360,000 ms ago with TIME_5_MINUTES gives 360,000 > 300,000, so true;
        // exactly 300,000 ms ago gives false, because the comparison is strict.
        return lastItemVisitTime == 0L || System.currentTimeMillis() - lastItemVisitTime > intervalTime
    }

    fun isFirstOpenScreen(): Boolean {
        // Defaults to true until setFirstOpenScreen stores a value.
        return getProxy().getBoolean(KEY_FIRST_OPEN_SCREEN, true)
    }

    fun setFirstOpenScreen(value: Boolean) {
        getProxy().putBoolean(KEY_FIRST_OPEN_SCREEN, value)
    }

    // Updates the consecutive login day streak and the total login day count.
    fun setLoginDays() {
        // Holds the formatted date of the last login that was counted, or "" when none was stored.
        val lastDate =
            KeyValueUtils.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        var consecutiveDays =
            KeyValueUtils.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)


        // A new formatter is built on every call; SimpleDateFormat is not thread-safe, so sharing
        // one instance across threads would need synchronization.
        val sdf = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault()
        )
        val today = sdf.format(Date())
        // When today was already counted, the streak stays the same, so repeated launches on one
        // day leave it untouched.
        if (lastDate != today) {
            // The streak continues only if lastDate equals the formatting of the instant exactly
            // 86,400,000 ms ago; otherwise it restarts at 1. Example: a streak of 3 whose lastDate
            // is yesterday becomes 4, while a two-day gap resets it to 1.
            if (lastDate == "" || lastDate != sdf.format(Date(System.currentTimeMillis() - 86400000))) {
                consecutiveDays = 1
            } else {
                consecutiveDays++

            }
            // The date and the streak are written together, so the next call compares against
            // today.
            KeyValueUtils.setString(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), today
            )
            KeyValueUtils.setInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                consecutiveDays
            )
        }

        // Adds a day to the total only when the stored day stamp belongs to another day. This
        // depends on recordOpenApp not yet having refreshed that stamp in the current launch.
        if (!CDateUtils.isSameDay(getFirstOpenAppTimeInDay(), System.currentTimeMillis())) {
            val count = KeyValueUtils.getInt(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
            KeyValueUtils.setInt(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), count + 1
            )
        }
    }
}
