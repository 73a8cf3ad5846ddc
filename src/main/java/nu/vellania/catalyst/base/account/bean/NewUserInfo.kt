/*
 * Holds a new user's data, where only ifAscribe has a default, true, and @Keep keeps the field
 * names through shrinking.
 */
package nu.vellania.catalyst.base.account.bean

import androidx.annotation.Keep

@Keep
data class NewUserInfo(
    val a_channel: String?,
    val ascribe: Int,
    val userId: String?,
    val adType: Int?,
    val advertType: Int?,
    val ifAscribe: Boolean = true,
)
