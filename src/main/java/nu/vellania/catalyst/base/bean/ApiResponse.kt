/*
 * Wraps a server reply's code, message and payload and exposes them through the BaseApiResult
 * getters.
 */
package nu.vellania.catalyst.base.bean

import ad.log.core.BaseApiResult
import androidx.annotation.Keep

@Keep
data class ApiResponse<T>(
        val code:Int,
        val msg:String,
        val data:T
) : BaseApiResult<T>(){
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T? {
        return data
    }

    override fun getResponseMsg(): String? {
        return msg
    }

    /**
     * Only exactly 200 counts as success; any other code fails.
     */
    override fun isSucces(): Boolean {
        return code==200
    }
}
