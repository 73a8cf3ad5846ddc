package ad.log.core

/** Natural order of two values, as the sorting comparators use it (Long counts and Int launch counts). */
object LongComparisonUtil {
    fun <T : Comparable<T>> compare(a: T, b: T): Int = a.compareTo(b)
}
