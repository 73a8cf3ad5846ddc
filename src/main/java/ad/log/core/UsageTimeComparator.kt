/*
 * Orders AppUsageItem objects by foregroundTime with swapped arguments; getAppUsageSummary uses it
 * to sort its list.
 */
package ad.log.core

import java.util.Comparator

/**
 * 按前台使用时间(foregroundTime)从大到小排序
 *
 */
class UsageTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return LongComparisonUtil.compare(
            (o2 as AppUsageItem).foregroundTime,
            (o1 as AppUsageItem).foregroundTime
        )
    }
}
