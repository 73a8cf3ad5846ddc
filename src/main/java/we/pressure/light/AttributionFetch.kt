/*
 * Builds the attribution request body from a single parameter and suspends until the API returns
 * the user-attribution result.
 */
package we.pressure.light

import java.util.TreeMap
import ad.log.core.BaseApiResult
import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.account.bean.AttrUserInfo
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService
import nu.vellania.catalyst.base.utils.ContextUtil

suspend fun attributionFetch(): BaseApiResult<AttrUserInfo> {
    ContextUtil.get().context
    // TreeMap keeps the parameter keys sorted, so the request body lists them in a fixed order.
    val params: MutableMap<String, Any> = TreeMap()
    params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 0
    val body =
        NetworkApi.INSTANCE.createRequestBody(params)
    return apiService.attribution(body)
}
