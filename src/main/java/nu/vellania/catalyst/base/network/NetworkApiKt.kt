/*
 * Builds the ApiService proxy once, on first access, reading the host only then.
 */
package nu.vellania.catalyst.base.network

import ad.log.core.HostConfig

val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.createService(
        ApiService::class.java, HostConfig.getHost()
    )
}
