package ad.log.core

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/** Sends requests for the placeholder config hosts (".example") to the configured backend host. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val backend = HostConfig.getHost().toHttpUrlOrNull()
        if (backend == null || !request.url.host.endsWith(".example")) return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(backend.scheme)
            .host(backend.host)
            .port(backend.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
