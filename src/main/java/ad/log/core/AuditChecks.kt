package ad.log.core

import nu.vellania.catalyst.base.config.ConfigManager

fun checkAuditOrVerify() = ConfigManager.isAuditing() && ConfigManager.isCityBlack()
        || ConfigManager.isAppNewVerify()

fun checkAuditing() = ConfigManager.isAuditing() && ConfigManager.isCityBlack()
