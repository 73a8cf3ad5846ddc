package ad.log.core

import nu.vellania.catalyst.base.consts.BaseParams

/** The app id the app was started with. */
object AppIdProvider {
    @JvmStatic
    fun getAppId(): String = BaseParams.getParams().appId ?: ""
}
