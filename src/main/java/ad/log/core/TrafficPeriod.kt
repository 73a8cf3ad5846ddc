package ad.log.core

/** One period of the traffic charts: its label, its date range and the traffic used as text (e.g. "12.5 MB"). */
data class TrafficPeriod(var date: String, var startDate: String, var traffic: String)
