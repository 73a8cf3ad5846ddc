/*
 * Declares the Retrofit endpoints as suspend functions; the shared apiService proxy resolves
 * relative paths against HostConfig.getHost(), while the absolute URLs below ignore that host.
 * Endpoints returning ApiResponse are parsed by the client's JsonConverterFactory, whereas
 * Response<ResponseBody> hands the caller the raw body and HTTP status to read itself. POST bodies
 * are expected as JSON built by NetworkApi.createRequestBody.
 */
package nu.vellania.catalyst.base.network

import com.blankj.utilcode.util.AppUtils

import ad.log.core.FeatureFlags

import nu.vellania.catalyst.base.account.bean.AttrUserInfo
import nu.vellania.catalyst.base.bean.ApiResponse
import nu.vellania.catalyst.base.bean.StatusBean
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.suite.bean.SuiteInfo
import nu.vellania.catalyst.base.utils.ChannelUtils
import nu.vellania.catalyst.base.utils.ContextUtil

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    @POST("data/tracking/remain")
    suspend fun retaindot(
        @Body body: RequestBody
    ): ApiResponse<Any>

    @POST("data/hrc")
    suspend fun hrc(
        @Body body: RequestBody
    ): Response<ResponseBody>

    /**
     * Default arguments are evaluated on every call, so the channel, product id and version name
     * are read fresh unless the caller passes them.
     */
    @GET("data/verify/status")
    suspend fun verifyStatus(
        @Query("cChannel") channelCode: String = ChannelUtils.getChannelFromApk(
            ContextUtil.get().context
        ),
        @Query("productId") productId: String = ProductUtils.getProductId(),
        @Query("appVersion") productVersion: String = AppUtils.getAppVersionName()
    ): ApiResponse<StatusBean>
    @GET("data/urban/check")
    suspend fun checkCity(): ApiResponse<StatusBean>

    /**
     * An absolute URL here replaces the configured host entirely, and Retrofit uses it as given.
     */
    @GET("https://config.example/config/new_ppcof_v3.json")
    suspend fun coofV3(): Response<ResponseBody>

    /**
     * 套花配置
     */
    @GET("https://assets.example/config/suite_{productId}.json")
    suspend fun getSuiteInfo(@Path("productId")productId: String = ProductUtils.getProductId()): ApiResponse<List<SuiteInfo>>
    /**
     * 新用户流程
     */
    @GET("https://assets.example/config/keyword.json")
    suspend fun getNewUserProcess(): Response<ResponseBody>



    /**
     * The Boolean os_vn is sent in its string form, true or false.
     */
    @GET("data/productCityConfig/ipMatchV2")
    suspend fun cityConfig(
        @Query("cChannel") channelCode: String = ChannelUtils.getChannelFromApk(
            ContextUtil.get().context
        ),
        @Query("productId") productId: String = ProductUtils.getProductId(),
        @Query("os_vn") os_vn: Boolean = FeatureFlags.isOsVn(),
        @Query("appVersion") productVersion: String = AppUtils.getAppVersionName()
    ): Response<ResponseBody>

    @GET("https://assets.example/config/new_zard_config.json")
    suspend fun getZcConfig(): Response<ResponseBody>


    @POST("data/push/vivo")
    suspend fun vivoPushByRegId(
        @Body body: RequestBody
    ): Response<ResponseBody>

    /**
     * The payload arrives as a String, so any structure inside it must be parsed by the caller.
     */
    @GET("data/product/package/list")
    suspend fun getPackageList(
    ): ApiResponse<String>

    @POST("data/attrUser/heartbeat")
    suspend fun heartbeat(
        @Body body: RequestBody
    ): ApiResponse<Any>

    @POST("data/notice/ecpm")
    suspend fun trackAdEcpm(@Body body: RequestBody): ApiResponse<Any>

    @POST("data/lxkj/security/verify")
    suspend fun newVerify(@Body body: RequestBody): Response<ResponseBody>
    /**
     * This is the only POST here whose reply data is typed, as AttrUserInfo.
     */
    @POST("data/notice/attribution")
    suspend fun attribution(@Body body: RequestBody): ApiResponse<AttrUserInfo>

    @POST("data/custom/escalation")
    suspend fun trackEscalation(@Body body: RequestBody): Response<ResponseBody>
}
