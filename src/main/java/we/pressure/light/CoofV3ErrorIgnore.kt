/*
 * A singleton error handler that ignores every AppException it receives.
 */
package we.pressure.light

import nu.vellania.catalyst.base.network.AppException

object CoofV3ErrorIgnore : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        //Ignore
    }
}
