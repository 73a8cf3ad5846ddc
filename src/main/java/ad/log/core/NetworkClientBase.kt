package ad.log.core

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Builds Retrofit services; subclasses set up the OkHttp client and the Retrofit builder. */
abstract class NetworkClientBase {

    abstract fun configureOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder

    private val okHttpClient: OkHttpClient by lazy { configureOkHttp(OkHttpClient.Builder()).build() }

    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
        return configureRetrofit(builder).build().create(serviceClass)
    }
}
