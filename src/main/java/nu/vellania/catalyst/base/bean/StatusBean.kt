package nu.vellania.catalyst.base.bean

import androidx.annotation.Keep

/** A status answer of the backend (verify status, city check). */
@Keep
data class StatusBean(
    val status: Boolean = false,
    val time: Long = 0L
)
