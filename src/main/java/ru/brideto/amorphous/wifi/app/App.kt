package ru.brideto.amorphous.wifi.app

import com.blankj.utilcode.util.Utils
import ad.log.core.HostConfig
import ad.log.core.ThinkingReporter
import ad.log.core.TrackingManager
import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.alibaba.android.arouter.launcher.ARouter
import com.innobi.cleanpro.R
import com.tencent.mmkv.MMKV
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.consts.BaseParamsBuilder
import nu.vellania.catalyst.base.network.manager.NetworkStateReceive
import nu.vellania.catalyst.base.utils.ContextUtil

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextUtil.get().initApplication(this)
        ContextUtil.get().initContext(this)
        Utils.init(this)
        MMKV.initialize(this)
        BaseParams.params = BaseParamsBuilder.ParamsHolder().apply {
            productId = getString(R.string.base_product_id)
            tdAppId = getString(R.string.base_td_app_id)
            tdServerUrl = HostConfig.getHost()
        }.build()
        ARouter.init(this)
        ThinkingReporter.init(this, BaseParams.params.tdAppId, BaseParams.params.tdServerUrl)
        TrackingManager.initTracking(this)
        @Suppress("DEPRECATION")
        registerReceiver(NetworkStateReceive(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
