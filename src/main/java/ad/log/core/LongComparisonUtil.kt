package ad.log.core

/** Numeric comparison as java.lang.Long.compare. */
object LongComparisonUtil {
    fun compare(a: Long, b: Long): Int = a.compareTo(b)

    fun compare(a: Int, b: Int): Int = compare(a.toLong(), b.toLong())
}
