/*
 * Builds the new-verify request body from the app's identity and sends it through the shared API
 * service.
 */
package we.pressure.light

import ad.log.core.StringDecoder
import com.blankj.utilcode.util.AppUtils
import java.util.TreeMap
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import okhttp3.ResponseBody
import retrofit2.Response

class NewVerifyRequest {
    suspend operator fun invoke(
    ): Response<ResponseBody> {
        // TreeMap sorts its entries by key, so the fields go out in order of the decoded key
        // names, not in the order they are added.
        val map = TreeMap<String, Any>()
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ContextUtil.get().context.packageName
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = AppUtils.getAppVersionName()
        // The fields are the package name, version name, version code, a fixed 0 and the APK
        // channel.
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = AppUtils.getAppVersionCode()
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ChannelUtils.getChannelFromApk(ContextUtil.get().context)
        // createRequestBody turns the map into the body that newVerify sends.
        val requestBody = NetworkApi.INSTANCE.createRequestBody(map)
        return apiService.newVerify(requestBody)
    }
}
