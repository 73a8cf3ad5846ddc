package we.pressure.light

import ad.log.core.StringDecoder
import nu.vellania.catalyst.base.network.AppException

object InitKeyWordFailure : Function1<AppException, Unit> {
    override fun invoke(error: AppException) {
        // The message is built but not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error.errorMsg
    }
}
