/*
 * Handles a failed new-verify call by clearing the new-verify flag, reporting app state, and then
 * calling block with false.
 */
package we.pressure.light

import ad.log.core.ThinkingReporter
import nu.vellania.catalyst.base.config.ConfigManager
import nu.vellania.catalyst.base.network.AppException

class NewVerifyFailure(private val block: (Boolean) -> Unit) : Function1<AppException, Unit> {
    override fun invoke(e: AppException) {
        ConfigManager.setAppNewVerify(false)
        ThinkingReporter.reportAppState()
        block(false)
    }
}
