/*
 * Builds one PrivacyPopupApi service on first access, under a lock, for the host from HostConfig.
 * Every later call returns that same instance.
 */
package com.obvadex.common.api

import ad.log.core.HostConfig
import ad.log.core.PrivacyPopupApi
import nu.vellania.catalyst.base.network.NetworkApi

val mBaseCommonApiService: PrivacyPopupApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE
        .createService(PrivacyPopupApi::class.java, HostConfig.getHost())
}

fun getBaseCommonApiService(): PrivacyPopupApi = mBaseCommonApiService
