package ad.log.core

/** The traffic tabs read their data through this name; the queries are UsageStatsHelper's. */
typealias FlowDataRepository = UsageStatsHelper
