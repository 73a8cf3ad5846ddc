/*
 * Sends a vivo push registration id with the current product id to the backend through
 * requestNoCheck and reads the JSON reply. A code of 200 stores the current time as a formatted
 * string through KeyValueUtils, and success is reported only if the reply also holds a data
 * object.
 */
package swipe.cackpage.uline.viewModel

import com.blankj.utilcode.util.TimeUtils

import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService
import nu.vellania.catalyst.base.product.ProductUtils
import nu.vellania.catalyst.base.utils.KeyValueUtils
import nu.vellania.catalyst.base.viewmodel.BaseViewModel

import ad.log.core.StringDecoder

import org.json.JSONObject

class PushViewModel : BaseViewModel() {
    /**
     * Both callbacks are optional, and successCallBack may get no call at all when the body is
     * empty or a 200 reply lacks a data object.
     */
    fun vivoPushByRegId(regId: String, successCallBack: ((success: Boolean) -> Unit)? = null, msgBlock: ((msg: String) -> Unit)? = null) {
        requestNoCheck({
            var map = mutableMapOf<String, Any>()
            map.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ProductUtils.getProductId().toString())
            map.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), regId)
            apiService.vivoPushByRegId(NetworkApi.INSTANCE.createRequestBody(map))
        }, {
            var str = it.body()?.string()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + str
            // An empty or missing body ends the handler before any callback, so str is non-null
            // below, which the !! relies on.
            if (str.isNullOrEmpty()) return@requestNoCheck
            msgBlock?.invoke(str!!)
            var json = JSONObject(str)
            // getInt throws a JSONException if this field is absent or not a number, as
            // JSONObject(str) does for text that is not JSON.
            var code = json.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
            if (code == 200) {
                //保存记录
                KeyValueUtils.setString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
                var dataObj = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (dataObj != null) {
                    //下发成功
                    successCallBack?.invoke(true)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataObj
                }
            } else {
                successCallBack?.invoke(false)
            }
        }, {
            // When the request fails, false is reported and errorMsg is appended to a prefix
            // before it reaches msgBlock.
            successCallBack?.invoke(false)
            msgBlock?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.errorMsg)
        })
    }

}
