package ad.log.core

/** Traffic of one day, week or month: its label ("3日", "第2周", "5月"), its date range and the amount ("12.5 MB"). */
data class TrafficPeriod(var date: String, val startDate: String, val traffic: String)

/** The charts tab names the period rows AppUsageInfo. */
typealias AppUsageInfo = TrafficPeriod
