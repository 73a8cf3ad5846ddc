package ad.log.core

import java.util.Comparator

/**
 * 按存储(storageBytes)从大到小排序
 *
 */
class StorageComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The arguments are swapped, so the largest storageBytes value comes first.
        return LongComparisonUtil.compare(
            (o2 as AppUsageItem).storageBytes,
            (o1 as AppUsageItem).storageBytes
        )
    }
}
