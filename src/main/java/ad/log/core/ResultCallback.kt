package ad.log.core

/** Hands back a result of any kind. */
fun interface ResultCallback {
    fun onResult(result: Any)
}
