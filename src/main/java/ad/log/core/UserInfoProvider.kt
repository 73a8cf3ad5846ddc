package ad.log.core

import nu.vellania.catalyst.base.account.bean.AttrUserInfo
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.utils.GsonHelper

/** The attribution answer kept by ConfigManager. */
object UserInfoProvider {
    @JvmStatic
    fun getUserInfo(): AttrUserInfo? = GsonHelper.fromJson(ConfigManager.getKeyUserInfo(), AttrUserInfo::class.java)
}
