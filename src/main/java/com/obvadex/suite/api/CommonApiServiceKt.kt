/*
 * Lazily builds one shared ConfigApi service through NetworkApi against the host from HostConfig,
 * and exposes it to Java and Kotlin callers.
 */
package com.obvadex.suite.api

import ad.log.core.ConfigApi
import ad.log.core.HostConfig
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import nu.vellania.catalyst.base.network.NetworkApi

@JvmField
val commonApiService: Lazy<ConfigApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Runs once, on first access; SYNCHRONIZED makes concurrent first callers share one instance,
    // and the host is read then rather than at load.
    NetworkApi.INSTANCE.createService(ConfigApi::class.java, HostConfig.getHost())
}

fun getCommonApiService(): ConfigApi = commonApiService.value
