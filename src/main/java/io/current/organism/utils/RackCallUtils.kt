/*
 * Gates ad displays by daily show counts and reports high-value ads that match backend keywords.
 * isPassCall compares today's count for an ad type, taken from AdShowCountCenter, against a cap
 * for that type. trackAdDev reads a JSON config from ConfigManager and checks each keyword in its
 * array against the ad's description and title. It reports at most one match through a new
 * TrackRequestModel.
 */
package io.current.organism.utils

import ad.log.core.DeviceIdentifier
import ad.log.core.StringDecoder
import io.current.organism.config.AdShowCountCenter
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.viewmodel.TrackRequestModel
import org.json.JSONObject

object RackCallUtils {

    @JvmStatic
    fun isPassCall(type: Int): Boolean {
        // Type 2 is capped at 8 shows a day: a count of 7 passes and a count of 8 does not.
        if (type == 2) {
            val todayCount =
                AdShowCountCenter.getInstance().getTodayADTypeShowCount(type)
            val result = todayCount < 8
            return result
        }
        // Type 6 is capped at 25 only on devices that DeviceIdentifier flags. All other types and
        // devices pass.
        if (DeviceIdentifier.isXiaomiDevice() && type == 6) {
            return AdShowCountCenter.getInstance()
                .getTodayADTypeShowCount(type) < 25
        }
        return true
    }


    private fun trackEscalation(codeKey: String, value: Int) {
        val trackRequestModel = TrackRequestModel()
        trackRequestModel.trackCall(codeKey, value)
    }

    fun trackAdDev(ad_app_desc: String, ad_app_title: String, ad_ecpm: String) {
        var ecpm = 0.0
        try {
            // A non-numeric ecpm leaves the value at 0.0, so no keyword can trigger a report.
            ecpm = ad_ecpm.toDouble()
        } catch (e: Exception) {
        }
        //获取后台关键词配置
        val jsonConfigString = ConfigManager.getKeyWordHighEcpm()
        // With an empty config nothing is reported. A non-empty string that is not valid JSON
        // makes JSONObject throw out of this method.
        if (jsonConfigString.isEmpty()) return
        val jsonObject = JSONObject(jsonConfigString)
        //获取后台配置的关键词
        if (jsonConfigString.isEmpty()) return
        val jsonArray =
            jsonObject.getJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        //遍历关键词，与ad_app_desc、ad_app_title文案做比较,ecpm字段也符合条件直接上抛
        var i = 0
        while (i < jsonArray.length()) {
            val kwString = jsonArray.getString(i)
            //ad_app_desc包含关键词且ecpm不小于200，直接跳出
            if (ad_app_desc.contains(kwString) && ecpm >= 200) {
                trackEscalation(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                break
            }
            //ad_app_title包含关键词且ecpm不小于200，直接跳出
            else if (ad_app_title.contains(kwString) && ecpm >= 200) {
                trackEscalation(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                break
            }
            ++i
        }
    }

}
