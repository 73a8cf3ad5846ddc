/*
 * Sends a retaindot request with a one-field body and returns the server's parsed ApiResponse.
 */
package we.pressure.light

import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.bean.ApiResponse
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService

class RequestRetaindotRequest {
    suspend operator fun invoke(
        ): ApiResponse<Any> {
        // LinkedHashMap keeps insertion order, though here it holds only one field.
        val map = LinkedHashMap<String, Any>()
        map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =""
        val requestBody = NetworkApi.INSTANCE.createRequestBody(map)
        return apiService.retaindot(requestBody)
    }
}
