package nu.vellania.catalyst.base.suite.bean

import androidx.annotation.Keep

/** One remote "suite" item: its style, daily do/show limits, interval (ms) and deeplink. */
@Keep
data class SuiteInfo(
    val style: Int = 0,
    val dl: Int = 0,
    val sl: Int = 0,
    val te: Long = 0L,
    val deeplink: String = ""
)
