package ad.log.core

import nu.vellania.catalyst.base.bean.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Description 隐私弹窗相关请求
 *
 */
interface PrivacyPopupApi {
    /**
     * 提交隐私弹窗的状态
     * @param requestBody RequestBody
     * @return ApiResponse<Int>
     */
    @POST("data/privacyPopup/state")
    suspend fun postPrivacyPopupState(@Body requestBody: RequestBody): ApiResponse<Int?>
}
