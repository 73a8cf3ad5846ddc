/*
 * Applies a successful attribution result to stored config. It caches the user info, sets the
 * channel and organic-user flags, logs launch and first-attribution events, and bumps an
 * attribution counter. Non-bought users (isBuy false) wait for the city config request before the
 * success callback and user reports run. Bought users enable install-status collection and run
 * them at once. In both cases the callback receives isBuy, and the three ThinkingReporter calls
 * follow it.
 */
package we.pressure.light

import com.qq.e.comm.managers.setting.GlobalSetting
import ad.log.core.ThinkingReporter
import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.account.bean.AttrUserInfo
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.suite.viewmodel.SuiteRequestModel
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.GsonHelper
import org.json.JSONObject
import garranor.osrket.scription.UmStaticsUtils

class AttributionHandler(private val successBlock: ((Boolean) -> Unit)?) :
    (AttrUserInfo) -> Unit {
    override fun invoke(it: AttrUserInfo) {
        // Serializes the whole AttrUserInfo to JSON and stores it under the user-info key.
        val cache = GsonHelper.toJson(it)
        ConfigManager.setKeyUserInfo(cache)
        val isBuy = it.isBuy
        val channel: String? = it.channel
        val ts_start: Long = it.timestamp
        ChannelUtils.setNatureUser(!isBuy)
        // A null or empty channel leaves the stored channel unchanged.
        if (channel?.isNotEmpty() == true) {
            ChannelUtils.setChannel(channel)
        }
        it.convertSource?.let {
            ConfigManager.setConvertSource(it)
        }
        //结果响应
        UmStaticsUtils.trackLaunchEvent(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            if (isBuy) StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // The counter is read before the increment below, so this branch runs only on the call
        // where the stored count is 1. For example, with a count of 1 the event is sent and the
        // count becomes 2, and later calls skip it.
        if (ConfigManager.getKeyCountAttribution() == 1) {
            ConfigManager.setKeyAttrTimeStamp(ts_start)
            val jsonObject = JSONObject()
            jsonObject.put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                if (isBuy) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) else StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            ThinkTrackUtils.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                jsonObject
            )
        }
        //统计量记录
        ConfigManager.setKeyCountAttribution(ConfigManager.getKeyCountAttribution() + 1)
        //审核状态更新
        ConfigManager.setAuditing(!isBuy)
        //非买量用户先拉取城市配置
        if (!isBuy) {
            // The callback finishes handling for non-bought users, so successBlock runs only once
            // the city config arrives.
            SuiteRequestModel().getCityConfig {
                ConfigManager.setCityBlack(it)
                val isFirstOpen = ConfigManager.getKey_ta_event_user_login_time() == 0L
                if (isFirstOpen) {
                    ConfigManager.setKey_ta_event_user_login_time(System.currentTimeMillis())
                }
                successBlock?.invoke(isBuy)
                ThinkingReporter.updateSuperProperties()
                ThinkingReporter.identifyUser()
                ThinkingReporter.reportUserInfo()
            }
            // This return keeps the bought-user steps below from also running for non-bought
            // users.
            return
        }
        // This is always true here, because the non-bought case returned above.
        if (isBuy) {
            //买量用户：开启AppInstallStatus，收集安装状态
            GlobalSetting.setEnableCollectAppInstallStatus(true)
        }
        // The login time is set only while it is still 0, so the first recorded time is kept on
        // later calls.
        val isFirstOpen = ConfigManager.getKey_ta_event_user_login_time() == 0L
        if (isFirstOpen) {
            ConfigManager.setKey_ta_event_user_login_time(System.currentTimeMillis())
        }
        successBlock?.invoke(isBuy)
        ThinkingReporter.updateSuperProperties()
        ThinkingReporter.identifyUser()
        ThinkingReporter.reportUserInfo()
    }
}
