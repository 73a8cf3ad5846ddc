package ad.log.core

/** Purchase state: the app has no purchase flow, so it is always unpaid. */
object PayStatus {
    @JvmStatic
    fun isPaid(): Boolean = false

    /** Personal data (app list, Android id, user and device ids) is withheld from the ad SDK unless paid. */
    @JvmStatic
    fun isRestricted(): Boolean = !isPaid()
}
