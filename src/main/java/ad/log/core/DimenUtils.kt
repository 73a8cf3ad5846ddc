package ad.log.core

/** dp to whole pixels: DpConverter under the name the traffic tabs use. */
object DimenUtils {
    fun dp(value: Int): Int = DpConverter.dpToPxInt(value)
}
