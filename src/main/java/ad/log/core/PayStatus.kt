package ad.log.core

/** Purchase state: the app has no purchase flow, so it is always unpaid. */
object PayStatus {
    @JvmStatic
    fun isPaid(): Boolean = false
}
