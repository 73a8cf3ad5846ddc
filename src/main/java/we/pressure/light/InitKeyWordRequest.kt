/*
 * Fetches the new-user process data from the shared API service and returns the raw HTTP response.
 */
package we.pressure.light

import nu.vellania.catalyst.base.network.apiService
import okhttp3.ResponseBody
import retrofit2.Response

class InitKeyWordRequest {
    suspend operator fun invoke(

    ): Response<ResponseBody> {
       return apiService.getNewUserProcess()
    }
}
