/*
 * Signs request parameters by adding any missing timestamp and nonce entries and joining the
 * non-empty entries in the map's sorted key order with the URL. That string is then digested,
 * upper-cased and stored as the signature entry. The same map is changed in place and returned.
 */
package ad.log.core

import com.alibaba.fastjson.JSON
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TreeMap

object RequestSigner {

    val TIMESTAMP_KEY = initRequestSignKeys(byteArrayOf(), byteArrayOf())
    val NONCE_KEY = initRequestSignKeys(byteArrayOf(), byteArrayOf())
    val SIGN_KEY = initRequestSignKeys(byteArrayOf(), byteArrayOf())

    /**
     * 对象转json
     */
    fun toJson(obj: Any?): String {
        val json = JSON.toJSONString(obj)
        return json
    }

    /***
     * 对参数签名
     */
    fun signParams(params: TreeMap<String, Any>, url: String): TreeMap<String, Any> {

        initRequestSignKeys(byteArrayOf(), byteArrayOf())
        initRequestSignKeys(byteArrayOf(), byteArrayOf()) + params
        val message = initRequestSignKeys(byteArrayOf(), byteArrayOf())
        println(message)

        if (!params.containsKey(TIMESTAMP_KEY)) {
            // Whole seconds since the epoch.
            params[TIMESTAMP_KEY] = (System.currentTimeMillis() / 1000).toString()
        }
        if (!params.containsKey(NONCE_KEY)) {
            // Millisecond time followed by a four-digit number: random*9+1 lies in [1,10), so
            // multiplying by 1000 and truncating gives 1000 to 9999.
            params[NONCE_KEY] = (Date().time.toString() + ((Math.random() * 9 + 1) * 1000).toInt())
        }
        val sign: StringBuilder = StringBuilder()
        //使用treeMap排序进行签名

        for ((key, value) in params) {
            // The signature entry, null values and empty strings are skipped, so an existing
            // signature never feeds its own digest.
            if (SIGN_KEY != key && !Objects.isNull(value) && "" != value) {
                sign.append(initRequestSignKeys(byteArrayOf(), byteArrayOf())).append(key).append(initRequestSignKeys(byteArrayOf(), byteArrayOf())).append(value)
            }
        }
        //注意首个分隔符会被移除
        val digest = SignatureDigest.digest(sign.substring(1) + initRequestSignKeys(byteArrayOf(), byteArrayOf()) + url)
        val upperDigest = digest.uppercase(Locale.getDefault())

        //追加签名
        if (!params.containsKey(SIGN_KEY)) {
            // An existing signature entry is kept, not replaced.
            params[SIGN_KEY] = upperDigest
        }

        val json = ("\n    " + toJson(params) + initRequestSignKeys(byteArrayOf(), byteArrayOf())).trimIndent()
        println(json)
        return params
    }

}
