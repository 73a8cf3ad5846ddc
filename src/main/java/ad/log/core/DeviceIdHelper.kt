package ad.log.core

/** The OAID the app has fetched, or "" before that. */
object DeviceIdHelper {
    fun getOAID(): String = DeviceIdentifier.getCachedOaid() ?: ""
}
