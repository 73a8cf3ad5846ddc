/*
 * Holds process-wide ad SDK state in one singleton: the application, the config builder, a flag
 * that picks the ToBid or MTT backend, a click flag and a persisted first eCPM. initAdSdk stores
 * the application and builder, sets debug logging from the builder, then hands start-up to
 * TobidSdkManager or MTTAdManagerHolder according to isUseToBid. useToBid must therefore be called
 * before initAdSdk for the choice to matter, and isHasInit reads the same flag to ask the matching
 * backend. Audit mode and config refresh always go to MTTAdManagerHolder, whatever the flag says.
 */
package io.current.organism

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import io.current.organism.config.GromoreSdkBuilder
import io.current.organism.config.MTTAdManagerHolder
import io.current.organism.config.TobidSdkManager
import io.current.organism.model.AdInfo
import io.current.organism.utils.LogUtils
import nu.vellania.catalyst.base.utils.TestUtils

import ad.log.core.StringDecoder

import nu.vellania.catalyst.base.utils.ContextUtil
import nu.vellania.catalyst.base.utils.KeyValueUtils

object GromoreAdSdk {

    @SuppressLint("StaticFieldLeak")
    var sApplication: Application? = null

    private val FIRST_ECPM_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmStatic
    var isUseToBid: Boolean = false
        private set

    var launchClazz: Class<*>? = null
    private var isClickAd = false

    fun useToBid(useToB: Boolean) {
        this.isUseToBid = useToB
    }

    @JvmStatic
    fun isClick(): Boolean {
        return isClickAd
    }

    @JvmStatic
    fun setClickAd(isClick: Boolean) {
        isClickAd = isClick
    }

    @JvmStatic
    fun gotoDebugAdPage(context: Context) {
        isHasInit()
    }

    @JvmStatic
    fun setFirstEcpm(adInfo: AdInfo?) {
        // Write-once: a stored value above zero blocks any overwrite. A null adInfo stores
        // nothing, and a non-numeric pre-eCPM stores 0.0, so a later call can still record one;
        // for example, with 0.0 stored, "12.5" stores 12.5, and a following call with "30" returns
        // early.
        val curEcpm = KeyValueUtils.getDouble(FIRST_ECPM_KEY, .0)
        if (curEcpm > 0) return
        if (adInfo != null) {
            KeyValueUtils.setDouble(FIRST_ECPM_KEY, adInfo.getPreEcpm().toDoubleOrNull() ?: 0.0)
        }
    }

    @JvmStatic
    fun getFirstEcpm(): Double {
        // 读取已保存的值，但始终返回固定的eCPM
        KeyValueUtils.getDouble(FIRST_ECPM_KEY, .0)
        return 28880.0
    }

    @JvmStatic
    fun isAuditMode(): Boolean {
        return MTTAdManagerHolder.getInstance().isAuditMode()
    }

    @JvmStatic
    fun setAuditMode(isAuditMode: Boolean) {
        MTTAdManagerHolder.getInstance().setIsAuditMode(isAuditMode)
    }

    var configBuilder: GromoreSdkBuilder? = null

    fun getAdConfigParams(): GromoreSdkBuilder? {
        return this.configBuilder
    }

    fun initAdSdk(
        app: Application?,
        build: GromoreSdkBuilder,
        block: MTTAdManagerHolder.InitCallback? = null
    ) {
        // A null app skips everything, leaving sApplication, configBuilder and the debug flags as
        // they were and starting no backend.
        app?.run {
            this@GromoreAdSdk.sApplication = this
            this@GromoreAdSdk.configBuilder = build

            // Debug flags are set before either backend starts, so any logging during start-up
            // follows the builder's setting.
            TestUtils.setDebug(build.isDebug())
            LogUtils.setDebug(build.isDebug())

            if (this@GromoreAdSdk.isUseToBid) {//按配置选择ToBid或MTT的SDK进行初始化
                TobidSdkManager.init(this, build, block)
            } else {
                MTTAdManagerHolder.init(this, build, block)
            }
        }
    }

    /**
     * Asks only the backend that the current flag selects, so changing useToBid after init can
     * report the other backend's state.
     */
    @JvmStatic
    fun isHasInit() = if (this.isUseToBid) {
        TobidSdkManager.isInit()
    } else {
        MTTAdManagerHolder.isInit()
    }

    @JvmStatic
    fun updateConfig() {
        // Takes its context from ContextUtil rather than sApplication and always targets the MTT
        // holder, even when ToBid is in use.
        MTTAdManagerHolder.updateConfig4Time(ContextUtil.get().getContext())
    }

}
