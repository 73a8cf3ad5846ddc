package nu.vellania.catalyst.base.network

import ad.log.core.HostConfig
import ad.log.core.LazyFactory

val apiService: ApiService by LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.createService(
        ApiService::class.java, HostConfig.getHost()
    )
}
