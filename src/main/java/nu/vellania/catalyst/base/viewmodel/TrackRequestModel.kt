/*
 * Sends a tracking call by putting a code and an integer value into a sorted map, turning that map
 * into a request body, and posting it through apiService.trackEscalation inside requestNoCheck.
 */
package nu.vellania.catalyst.base.viewmodel

import java.util.TreeMap
import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.network.apiService

class TrackRequestModel :BaseViewModel(){

    fun trackCall(codeKey: String, value: Int){
        requestNoCheck(
            {
                val _hashMap: TreeMap<String, Any> = TreeMap()
                _hashMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = codeKey.toString()
                _hashMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = value
                val body = NetworkApi.INSTANCE.createRequestBody(_hashMap)
                apiService.trackEscalation(body)
            },
            {
                // The success callback only reads the response's isSuccessful flag, and the error
                // callback is empty.
                it.isSuccessful
            },{

            })
    }


}
