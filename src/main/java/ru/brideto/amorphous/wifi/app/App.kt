package ru.brideto.amorphous.wifi.app

import ad.log.core.HostConfig
import ad.log.core.PushHelper
import ad.log.core.ThinkingReporter
import ad.log.core.TrackingManager
import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.alibaba.android.arouter.launcher.ARouter
import com.innobi.cleanpro.R
import com.blankj.utilcode.util.Utils
import com.teldavan.shortcut.UpdateShortcutWorker
import com.tencent.mmkv.MMKV
import io.current.organism.GromoreAdSdk
import io.current.organism.config.GromoreSdkBuilder
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.consts.BaseParams
import nu.vellania.catalyst.base.consts.BaseParamsBuilder
import nu.vellania.catalyst.base.network.manager.NetworkStateReceive
import nu.vellania.catalyst.base.utils.ContextUtil
import ru.brideto.amorphous.wifi.launch.HotLaunchActivity
import ru.brideto.amorphous.wifi.launch.LaunchActivity

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextUtil.get().initApplication(this)
        ContextUtil.get().initContext(this)
        MMKV.initialize(this)
        // utilcode's activity tracking (ActivityUtils.getTopActivity); its library manifest's init provider is not merged here
        Utils.init(this)
        BaseParams.params = BaseParamsBuilder.ParamsHolder().apply {
            productId = getString(R.string.base_product_id)
            tdAppId = getString(R.string.base_td_app_id)
            tdServerUrl = HostConfig.getHost()
            launchClazzHolder = LaunchActivity::class.java
            hotLaunchClazz = HotLaunchActivity::class.java
            groMoreAppId = getString(R.string.launch_gromore_app_id)
            tobidAppId = getString(R.string.launch_tobid_app_id)
            urlAgreement = HostConfig.getHost() + "agreement"
            urlPolicy = HostConfig.getHost() + "policy"
        }.build()
        // the ad SDK's settings: MAdHolder starts the SDK with them on first use
        GromoreAdSdk.configBuilder = GromoreSdkBuilder(
            BaseParams.params.GRO_MORE_APPID, BaseParams.params.TOBID_APPID,
            BaseParams.params.isTestDebug, BaseParams.params.launchClazz
        )
        ARouter.init(this)
        registerActivityLifecycleCallbacks(ActivityCheckCallbacks())
        ThinkingReporter.init(this, BaseParams.params.tdAppId, BaseParams.params.tdServerUrl)
        TrackingManager.initTracking(this)
        @Suppress("DEPRECATION")
        registerReceiver(NetworkStateReceive(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        if (ConfigManager.isAgreePrivacy()) initAdSdk(this)
    }

    companion object {
        /**
         * Starts the ad SDK, counts the app start, starts push and the shortcut updates; only after the user agreed
         * to the privacy policy.
         */
        fun initAdSdk(app: Application) {
            GromoreAdSdk.configBuilder?.let { GromoreAdSdk.initAdSdk(app, it) }
            ConfigManager.recordOpenApp()
            PushHelper.initPush(app)
            UpdateShortcutWorker.scheduleUpdates()
        }
    }
}
