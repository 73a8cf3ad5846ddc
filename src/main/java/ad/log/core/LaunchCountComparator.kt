/*
 * Orders AppUsageItem objects by launchCount, passing the second item first so the argument order
 * is swapped.
 */
package ad.log.core

import java.util.Comparator

/**
 * 按打开次数(launchCount)从大到小排序
 *
 */
class LaunchCountComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return LongComparisonUtil.compare(
            (o2 as AppUsageItem).launchCount,
            (o1 as AppUsageItem).launchCount
        )
    }
}
