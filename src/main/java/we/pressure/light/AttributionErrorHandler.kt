/*
 * Turns an optional error callback into an (AppException) -> Unit handler that records a launch
 * event before passing the exception on.
 */
package we.pressure.light

import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.network.AppException
import garranor.osrket.scription.UmStaticsUtils

class AttributionErrorHandler(private val errorBlock: ((AppException) -> Unit)?) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        UmStaticsUtils.trackLaunchEvent(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // A null errorBlock still records the event, and the exception is then dropped.
        errorBlock?.invoke(it)
    }
}
