/*
 * Holds a user's attribution data with isBuy defaulting to false, and @Keep keeps its field names
 * through code shrinking.
 */
package nu.vellania.catalyst.base.account.bean

import androidx.annotation.Keep

@Keep
data class AttrUserInfo(
    val channel: String?,
    val isBuy: Boolean = false,
    val advertType: Int?,
    val backType: String?,
    val attrType: String?,
    val convertSource: String?,
    val timestamp: Long,
    val promoteAccountId: String?,
)
