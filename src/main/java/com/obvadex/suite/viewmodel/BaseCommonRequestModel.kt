/*
 * Fetches A/B experiment settings from the common API service, caches them in KeyValueStore, and
 * later answers group questions from that cache. initApiAbTest sends a sorted, signed parameter
 * map for one experiment key and stores the response's data object under that key.
 * initConfigABTest stores the whole response body under one shared bucket entry. getApiAbTest and
 * getBucketAbTest only read these entries, so until the matching init call has succeeded they
 * return null or the control result. trackCall sends a signed event and ignores its outcome.
 */
package com.obvadex.suite.viewmodel

import ad.log.core.AbTestListener
import ad.log.core.ByteStringDecoder
import ad.log.core.DeviceInfoCollector
import ad.log.core.KeyValueStore
import ad.log.core.RequestSigner
import com.obvadex.suite.api.commonApiService
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.network.NetworkApi
import nu.vellania.catalyst.base.utils.AppUtils
import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.viewmodel.BaseViewModel
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Response
import org.json.JSONObject
import java.util.TreeMap

class BaseCommonRequestModel : BaseViewModel() {

    /**
     * AB实验api结果json
     */
    val apiAbTest = ByteStringDecoder.decode(byteArrayOf(-68, 102, -108, -117, -99, -16, -12, 115, -112, -71, -41, -16, -4, -31, 5, 95), byteArrayOf(-117, 77, 50, 1, -21, -112, -104, -95))

    /**
     * AB实验bucket
     */
    val bucketAbTest = ByteStringDecoder.decode(byteArrayOf(-74, 44, 49, 76, 29, -51, 127, -120, -2, -40, 15, -115, 93, 4, 110, 69, 10), byteArrayOf(-89, 85, -35, 63, 109, -88, 29, -2, -108))


    private val TAG = ByteStringDecoder.decode(byteArrayOf(89, -75, -108, 97, -18, 91, -91, -15, 66), byteArrayOf(22, -58, -38, 11, -123, 51, -80, -52))

    /**
     * The store key is apiAbTest followed by abTestKey, so each experiment has its own entry;
     * getApiAbTest must build the key the same way to find it.
     */
    private fun saveApiAbTest(abTestKey:String,data:String){
        KeyValueStore.put(apiAbTest+abTestKey,data)
    }

    /**
     * All experiments share this single entry, and each successful initConfigABTest overwrites the
     * previous body.
     */
    private fun saveBucketAbTest(data:String){
        KeyValueStore.put(bucketAbTest,data)
    }

    /**
     * 初始化请求ABC实验api数据
     */
    fun initApiAbTest(abTestKey:String,call: AbTestListener? = null){
        //开始请求数据
        requestNoCheck<Response<ResponseBody>>({
            // TreeMap keeps the parameters ordered by key, so signing and body creation iterate
            // them in the same fixed order.
            val map = TreeMap<String, Any>()
            map[ByteStringDecoder.decode(byteArrayOf(22, -127, 110, 28, 111, 41, 33, -36, 19), byteArrayOf(75, -32, 29, 111, 1, 90, 78, -72))] = abTestKey
            map[ByteStringDecoder.decode(byteArrayOf(18, 53, -21, -41, -10, -97, -124, -85, 72), byteArrayOf(-80, 120, -111, -17, -91, -35, -92, -114))] =  DeviceInfoCollector.getDeviceId(ContextUtil.get().getApplication())
            map[ByteStringDecoder.decode(byteArrayOf(-100, 12, -75, 110, 39, -2, 71, 2), byteArrayOf(-48, 77, -38, 1, 99, -101, 43, 113))] = 0
            map[ByteStringDecoder.decode(byteArrayOf(66, -120, 75, -32, -51, -10, 95, -118, -36), byteArrayOf(37, 17, 38, -115, -94, -99, 49, -5))] = BaseParams.getParams().productId

            // 签名写入map本身，请求体由签名后的map生成
            RequestSigner.signParams(
                map,
                AppUtils.mSecret
            )
            // The body is built only after signParams has changed the map; building it first would
            // send the parameters without the signature.
            commonApiService.value.getAbTest(
                NetworkApi.INSTANCE.createRequestBody(map)
            )

        },{ response ->
            if(response.isSuccessful){
                //成功
                response.body()?.string()?.let { it ->
                    ByteStringDecoder.decode(byteArrayOf(65, 117, 35, 18, 74, 85, 111, -30, 82), byteArrayOf(50, 55, 7, 39, 56, 36, 31, -101)) + it
                    // If the body is null, the let block is skipped and the listener gets no
                    // callback. A body that is not a JSON object makes the JSONObject constructor
                    // throw, and nothing in this block catches it.
                    val jsonObject = JSONObject(it)
                    // optJSONObject returns null when the field is missing or is not an object.
                    // Only this nested object is cached, while onSuccess receives the full body
                    // text.
                    val dataValue = jsonObject.optJSONObject(ByteStringDecoder.decode(byteArrayOf(-118, 46, -41, -78), byteArrayOf(-70, 74, -74, -43, -109, -38, 85, -128)))
                    if (dataValue != null) {
                        saveApiAbTest(abTestKey,dataValue.toString())
                        call?.onSuccess(it)
                    }else{
                        call?.onFailed(ByteStringDecoder.decode(byteArrayOf(13, -61, -59, -41, -99, 33, -121, 60, -79, -12, -27, 48, -29, -72, -56, 57, -90, -8, 32, 28, 40, 123), byteArrayOf(103, -80, -94, -71, -8, 27, -53, 28)))
                    }
                }
            }else{
                ByteStringDecoder.decode(byteArrayOf(54, -56, -75, -17, -111, -39, 107, 79, 67, 2, -41, 34), byteArrayOf(27, -7, -46, 97, -17, -49, 44, -70))
                // For a non-2xx status the listener gets the HTTP reason phrase, and nothing is
                // written, so any earlier cached value for this key stays in place.
                call?.onFailed(response.message())
            }
        },{
            ByteStringDecoder.decode(byteArrayOf(-67, -56, 19, -63, 7, -45, -30, -57, 7), byteArrayOf()) + it.errorMsg
            // The third lambda handles failures that requestNoCheck reports, and it forwards their
            // errorMsg unchanged.
            call?.onFailed(it.errorMsg)
         }
        )
    }

    fun initConfigABTest(call: AbTestListener? = null){
        //开始请求数据
        requestNoCheck<Response<ResponseBody>>({
            // This request has no parameter map and no signing, unlike the other two requests.
            commonApiService.value.getNewUserProcess()
        },{ response ->
            if(response.isSuccessful){
                //成功
                response.body()?.string()?.let {
                    //保存
                    saveBucketAbTest(it)
                    // The body is cached as raw text and is not parsed here, so malformed JSON
                    // shows up only when getBucketAbTest reads it.
                    call?.onSuccess(it)
                }
            }else{
                ByteStringDecoder.decode(byteArrayOf(24, -110, -75, 56, 22, 22, 119, -40, 33, 19, -16, 102), byteArrayOf())
                call?.onFailed(response.message())
            }
        },{
                ByteStringDecoder.decode(byteArrayOf(11, -50, -7, 59, 10, 69, -8, 77, -1, -15, -62, -111, -39, -51, 83, -21, -103, -59, -85, 55, -127, -22), byteArrayOf(110, -94, -110, 72, 103, 43, -105, -94)) + it.errorMsg
                call?.onFailed(it.errorMsg)
        }) }

    /**
     * 漏斗打点
     */
    fun trackCall(codeKey:String,value:Int){
        // No listener is involved, and neither the success branch nor the error branch changes any
        // state, so the caller learns nothing about the result.
        requestNoCheck<Response<ResponseBody>>({
            val map = TreeMap<String, Any>()
            map[ByteStringDecoder.decode(byteArrayOf(109, 44, -104, -3, -42, -81, 122, -81, 40, 28, -80, 53), byteArrayOf(-77, 120, -10, -107, -75, -64, 25, -13))] = codeKey
            map[ByteStringDecoder.decode(byteArrayOf(-2, -86, 21, 5, 18), byteArrayOf(-50, -22, 97, 75, -1, 40, 5, -49))] = value

            // 签名写入map本身，请求体由签名后的map生成
            RequestSigner.signParams(
                map,
                AppUtils.mSecret
            )
            // Signing happens before the body is built, in the same order as in initApiAbTest.
            commonApiService.value.trackEscalation(
                NetworkApi.INSTANCE.createRequestBody(map)
            )

        },{ response ->
            if(response.isSuccessful){
                //成功
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        },{
            ByteStringDecoder.decode(byteArrayOf(-45, -80, 118, 49, -107, -1, 6, 23, 31, -62, -1, -73, 45, 57, -34, 62, -37, -63, 24, -54, 118), byteArrayOf(75, 104, -29, 96, 38, 69, -18, 1))
        })
    }

    /**
     * 获取ab 实验数据json
     */
    @Throws(JSONException::class)
    fun getApiAbTest(abTestKey:String): JSONObject? {
        // An empty default stands for no entry and gives null. Any other stored text is parsed,
        // and malformed text throws the declared JSONException.
        val v = KeyValueStore.get(apiAbTest+abTestKey,"")
        return if (v.isEmpty()) {
            null
        }else JSONObject(v)
    }

    /**
     * 获取AB 对照组
     * @return pair<isAbTest, bucket>
     */
    fun getBucketAbTest(abTestKey:String): Pair<Boolean, Int> { // 0 是对照组，1和3 是实验组
        // With nothing cached, every experiment key reports (false, 0).
        val v = KeyValueStore.get(bucketAbTest,"")
        if(v.isNullOrEmpty()){
            return Pair(false,0)
        }
        // A malformed cached body makes this constructor throw a JSONException.
        val jsonObject = JSONObject(v)
        // nValue is the last character of the device id as a string. An empty device id makes
        // last() throw NoSuchElementException.
        val nValue = DeviceInfoCollector.getDeviceId(ContextUtil.get().getApplication()).last().toString()
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
        val hStr = ByteStringDecoder.decode(byteArrayOf(71, -127, 116, -1, -103, 46, 69, -111), byteArrayOf(-124, -63, -18, -74, -10, -118, 32, 77))
            .plus(nValue)
            .plus(ByteStringDecoder.decode(byteArrayOf(26, -89, -53, -88, 84), byteArrayOf()))
            .plus(DeviceInfoCollector.getDeviceId(ContextUtil.get().getApplication()))

        // optInt gives 0 when the key is missing or not numeric, so unknown experiments count as
        // control. The value 2 maps to (true, 1) and 3 maps to (true, 3). Any other nonzero value,
        // 1 included, goes on to the list check below.
        val key = jsonObject.optInt(abTestKey,0)
        if(key == 0){
            //对照组
            return Pair(false,0)
        }else if(key == 2){
            //实验组随机数
            return Pair(true,1)
        }else if(key == 3){
            return Pair(true,3)
        }
        //判定随机百分比例
        val (charStr,separator) = ByteStringDecoder.decode(byteArrayOf(53, -110, -6, -103, -4, -55, -31, -26, -18), byteArrayOf(-1, -47, 9, -19, -112, -92, -120, -53)) to ByteStringDecoder.decode(byteArrayOf(70, 123, -3, -116), byteArrayOf(94, 123, -22, -89, 67, 32, 45, 52))
        // The decoded string is split into entries, and the device's last character is looked up
        // among them. For example, a stored value of 1 gives (true, 1) when that character is
        // listed and (true, 2) when it is not. The first flag is true in both cases.
        if(charStr.split(separator).contains(nValue)){
            //在判定条件内，判为实验组随机数
            return Pair(true,1)
        }
        //在百分比例外判为对照组
        return Pair(true,2)
    }

}
