package ad.log.core

/** Where the web bridge sends ad results. */
interface AdResultListener {
    fun sendResult(result: AdResult, finished: Boolean)
    fun markClosed(closed: Boolean)
    fun notifyError(code: Int, message: String)
}
