/*
 * Configures the shared Retrofit and OkHttp client that NetworkClientBase builds, with JSON
 * conversion, request and logging interceptors, retries and 20-second timeouts. One lazy instance
 * backs apiService, and createRequestBody turns maps into JSON bodies for the POST endpoints.
 */
package nu.vellania.catalyst.base.network

import java.util.concurrent.TimeUnit

import ad.log.core.JsonConverterFactory
import ad.log.core.LoggingInterceptor
import ad.log.core.NetworkClientBase
import ad.log.core.RequestInterceptor
import ad.log.core.StringDecoder

import nu.vellania.catalyst.base.utils.GsonHelper

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class NetworkApi : NetworkClientBase() {
    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(JsonConverterFactory.create())
        return builder
    }

    override fun configureOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Application interceptors run in the order added, so logging sees each request after
        // RequestInterceptor has altered it.
        builder.addInterceptor(RequestInterceptor())
        builder.addInterceptor(LoggingInterceptor())
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        return builder
    }



    companion object {

        /**
         * Synchronized lazy init yields one client even if several threads reach INSTANCE at once.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    fun createRequestBody(
        map: Map<String, Any>
    ): RequestBody {
        val json: String = GsonHelper.toJson(map)
        // If the decoded media type fails to parse, toMediaTypeOrNull yields null and the body is
        // sent without a Content-Type.
        return json.toRequestBody(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
        )
    }



}
