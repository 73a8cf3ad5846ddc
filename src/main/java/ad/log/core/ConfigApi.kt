package ad.log.core

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Backend calls of the AB tests and funnel tracking. */
interface ConfigApi {
    @POST("data/abTest")
    suspend fun getAbTest(@Body body: RequestBody): Response<ResponseBody>

    @GET("https://assets.example/config/keyword.json")
    suspend fun getNewUserProcess(): Response<ResponseBody>

    @POST("data/custom/escalation")
    suspend fun trackEscalation(@Body body: RequestBody): Response<ResponseBody>
}
