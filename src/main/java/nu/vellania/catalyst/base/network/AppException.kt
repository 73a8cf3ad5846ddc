/*
 * Carries an error code, a user message and log text, built either from a numeric code or from an
 * Error entry's key and value.
 */
package nu.vellania.catalyst.base.network

import ad.log.core.StringDecoder

class AppException : Exception {
    var errorMsg: String
    var errCode: String
    var errorLog: String?

    constructor(errCode: Int, error: String?, errorLog: String? = "") : super(error) {
        errorMsg = error ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
        this.errCode = errCode.toString()
        // A null log falls back to the message, but the default empty log is kept as is.
        this.errorLog = errorLog ?: errorMsg
    }

    constructor(error: Error, e: Throwable?) : super() {
        errCode = error.key
        errorMsg = error.value
        errorLog = e?.message
    }
}
