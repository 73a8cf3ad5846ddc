/*
 * Orders AppUsageItem objects by trafficBytes with swapped arguments; values that aren't
 * AppUsageItem fail the cast.
 */
package ad.log.core

import java.util.Comparator

/**
 * 按流量(trafficBytes)从大到小排序
 *
 */
class TrafficComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return LongComparisonUtil.compare(
            (o2 as AppUsageItem).trafficBytes,
            (o1 as AppUsageItem).trafficBytes
        )
    }
}
