/*
 * Collects app configuration, such as IDs for ad, analytics and WeChat services, entry Activity
 * classes, policy URLs and debug switches, into one object. Callers fill a mutable ParamsHolder,
 * whose fields all have defaults, and then call build(). build() passes the holder to the
 * secondary constructor, which copies every field into the primary constructor by position. The
 * values are read once, at build time.
 */
package nu.vellania.catalyst.base.consts

class BaseParamsBuilder(
    var appId: String? = null,   // APPID
    var launchClazz: Class<*>? = null,  // 主入口Activity
    var hotLaunchClazz: Class<*>? = null,  // 热启动入口Activity
    var URL_POLICY: String? = null,  // 隐私声明URL
    var URL_AGREEMENT: String? = null,  // 用户协议URL
    var AppKeyPre: String? = null,  // 存储key前缀
    var UM_APP_ID: String? = null,  // UMENG AppId
    var GRO_MORE_APPID: String? = null,      // AppId for GroMore
    var TOBID_APPID: String? = null,     // AppId for TOBID
    var BAIDU_APPID: String? = null,     // AppId for 百度
    var CSJ_ENHANCE_APPID: String? = null,     // 穿山甲AppId
    var productId: String,      // 产品ID
    var UiStyle: Int,             // UI风格
    var isOutInner: Boolean,           // 是否对外渠道
    var isLogDebug: Boolean,           // LOG开关
    var isTestDebug: Boolean,           // 测试模式开关
    var isTestHost: Boolean,           // 测试的服务器环境开关
    var drawPath: String,
    var wxAppId: String? = null,  // 微信开发者AppId
    var wxAppSecret: String? = null,  // 微信开发者AppSecret
    var excludeTask: Boolean,
    var tdAppId: String? = null,  // 数数APP ID
    var oppoAppKey: String? = null,
    var oppoAppSecret: String? = null,
    var tdServerUrl: String? = null,   // 数数上报地址
    var buglyAppId: String? = null,  // Bugly AppId
    var sdkVersion: String? = null,
    var s1Version: String? = null,
    var s2Version: String? = null,
    var uploadEcpm: Boolean = true,   // 是否上传广告ECPM
    var uploadHeart: Boolean = true,   // 是否上传广告展示心跳
) {

    /**
     * Arguments are positional, so their order must match the primary constructor's parameter
     * order exactly. Same-typed neighbours, such as the String IDs or the four Boolean switches,
     * would swap silently if they were reordered.
     */
    constructor(holder: ParamsHolder) : this(
        holder.appIdHolder,
        holder.launchClazzHolder,
        holder.hotLaunchClazz,
        holder.urlPolicy,
        holder.urlAgreement,
        holder.appKeyPre,
        holder.umAppId,
        holder.groMoreAppId,
        holder.tobidAppId,
        holder.baiduAppId,
        holder.csjEnhanceAppId,
        holder.productId,
        holder.uiStyle,
        holder.isOutInner,
        holder.isLogDebug,
        holder.isTestDebug,
        holder.isTestHost,
        holder.drawPath,
        holder.wxAppId,
        holder.wxAppSecret,
        holder.excludeTask,
        holder.tdAppId,
        holder.oppoAppKey,
        holder.oppoAppSecret,
        holder.tdServerUrl,
        holder.buglyAppId,
        holder.sdkVersion,
        holder.s1Version,
        holder.s2Version,
        holder.uploadEcpm,
        holder.uploadHeart
    )

    companion object {
    }

    /**
     * Mutable staging object. Unlike the primary constructor, it gives every required parameter a
     * default, so build() works even when only a few fields are set.
     */
    class ParamsHolder {

        var appIdHolder: String? = null
        var launchClazzHolder: Class<*>? = null
        var hotLaunchClazz: Class<*>? = null
        var urlPolicy: String? = null
        var urlAgreement: String? = null
        var appKeyPre: String? = null
        var umAppId: String? = null
        var groMoreAppId: String? = null
        var tobidAppId: String? = null
        var baiduAppId: String? = null
        var csjEnhanceAppId: String? = null
        var productId: String = ""
        var uiStyle: Int = 0
        var isOutInner: Boolean = false
        var isLogDebug: Boolean = false
        var isTestDebug: Boolean = false
        var isTestHost: Boolean = false
        var drawPath: String = ""
        var wxAppId: String? = null
        var wxAppSecret: String? = null
        /**
         * Defaults to true here, while the primary constructor has no default for this parameter.
         */
        var excludeTask: Boolean = true
        /**
         * From this field down to s2Version, the holder defaults to "" rather than null. A built
         * object therefore carries empty strings, never null, for these values unless they are
         * assigned.
         */
        var tdAppId: String = ""
        var oppoAppKey: String = ""
        var oppoAppSecret: String = ""
        var tdServerUrl: String = ""
        var buglyAppId: String = ""
        var sdkVersion: String = ""
        var s1Version: String = ""
        var s2Version: String = ""
        var uploadEcpm: Boolean = true   // 是否上传广告ECPM
        var uploadHeart: Boolean = true   // 是否上传广告展示心跳

        /**
         * Each call creates a new instance from the holder's current values. Reassigning a holder
         * field afterwards does not change objects that were already built.
         */
        fun build() = BaseParamsBuilder(this)
    }
}
