package ad.log.core

/** Result of an AB test request. */
interface AbTestListener {
    fun onSuccess(data: String?)
    fun onFailed(msg: String?)
}
