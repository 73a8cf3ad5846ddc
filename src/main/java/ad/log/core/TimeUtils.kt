package ad.log.core

/** Wall-clock time in milliseconds. */
object TimeUtils {
    fun getNowMillis(): Long = System.currentTimeMillis()

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
