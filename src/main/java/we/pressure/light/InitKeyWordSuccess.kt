/*
 * Handles the new-user process response by saving the body text into ConfigManager through
 * setKeyWordHighEcpm; an HTTP error response saves nothing.
 */
package we.pressure.light

import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.config.ConfigManager
import okhttp3.ResponseBody
import retrofit2.Response

object InitKeyWordSuccess : Function1<Response<ResponseBody>, Unit> {
    override fun invoke(result: Response<ResponseBody>) {
       if (result.isSuccessful) {
           // string() reads the whole body once, and a null body ends the call with nothing saved.
           val body = result.body()?.string() ?: return
           ConfigManager.setKeyWordHighEcpm(body)
           // The message is built but not used
           StringDecoder.decode(byteArrayOf(), byteArrayOf()) + body
       } else {
           StringDecoder.decode(byteArrayOf(), byteArrayOf())
       }
    }
}
