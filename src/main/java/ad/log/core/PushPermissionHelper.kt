/*
 * Calls HeytapPushManager to check push support for the given activity, then requests notification
 * permission.
 */
package ad.log.core

import android.app.Activity
import com.heytap.msp.push.HeytapPushManager

object PushPermissionHelper {

    @JvmStatic
    fun requestPushPermission(activity: Activity) {
        HeytapPushManager.isSupportPush(activity)
        HeytapPushManager.requestNotificationPermission()
    }
}
