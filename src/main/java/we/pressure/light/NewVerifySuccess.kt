/*
 * Reads the new-verify response and sets the new-verify flag from it, reports app state, then
 * passes that flag value to block, so callers see the stored flag.
 */
package we.pressure.light

import ad.log.core.StringDecoder
import ad.log.core.ThinkingReporter
import nu.vellania.catalyst.base.config.ConfigManager
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class NewVerifySuccess(private val block: (Boolean) -> Unit) : Function1<Response<ResponseBody>, Unit> {
    override fun invoke(result: Response<ResponseBody>) {
        if (result.isSuccessful) {
            val body = result.body()?.string()
            val jsonObject = JSONObject(body)
            val errorCode = jsonObject.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // With code 200, the shut-down setting is also stored and the flag becomes false; any
            // other code sets it to true.
            if (errorCode == 200) {
                // A missing nested object or field stores false.
                ConfigManager.setAppNewShutDown(jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: false)
                ConfigManager.setAppNewVerify(false)
                ThinkingReporter.reportAppState()
                block(false)
            } else {
                ConfigManager.setAppNewVerify(true)
                ThinkingReporter.reportAppState()
                block(true)
            }
        } else {
            // An HTTP error clears the flag like code 200, but leaves the shut-down setting
            // unchanged.
            ConfigManager.setAppNewVerify(false)
            ThinkingReporter.reportAppState()
            block(false)
        }
    }
}
