/*
 * Gates an action behind Android runtime permissions. checkPermission runs the callback at once
 * when every permission is already granted. Otherwise it stores the request in this singleton's
 * shared fields, asks through the fragment and shows an explanation popup. The host must pass the
 * fragment's result to onRequestPermissionsResult, which checks the stored request code, updates a
 * persisted never-ask flag, dismisses the popup and then runs the callback, shows a settings tip
 * or shows a toast. Since all state lives in one object, a second checkPermission before the first
 * result replaces the first request's code and data.
 */
package com.file.transfer.permissions.helper

import ad.log.core.KeyValueStore
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.file.transfer.permission.dialog.OpenPermissionTipDialog
import com.file.transfer.permission.dialog.PermissionExplainPopupDialog
import java.lang.ref.WeakReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermissionHelper {
    var activityRef: WeakReference<Activity>? = null
    var fragmentRef: WeakReference<Fragment>? = null
    /**
     * Zero until a request is made; results carrying any other code are ignored.
     */
    private var requestCode = 0
    private var pendingPermissions: List<String> = listOf()
    private var rejectPermissionState: String = ""
    private var permissionJob: Job? = null

    var dialogHint: String = ""
    /**
     * Set by the result handler so that a popup still waiting in checkPermission's delayed
     * coroutine is not shown.
     */
    private var neverAskFlag = false // 标记是否拒绝并不再询问

    fun checkPermission(
        activity: Activity,
        fragment: Fragment,
        permissions: List<String>,
        permissionName: String,
        permissionState: String,
        rejectPermissionState: String,
        dialogPermissionHint: String,
        goNextWithPermission: () -> Unit,
        ): Int {
        // An empty list counts as fully granted, so the callback runs and 0 is returned.
        if (hasAllPermissions(activity, permissions)) {
            goNextWithPermission()
            return 0
        } else {
            // Random code in 1000..4999; onRequestPermissionsResult only acts on a result with
            // this exact code.
            requestCode = Random.nextInt(1000, 5000)
            pendingPermissions = permissions
            this.rejectPermissionState = rejectPermissionState
            activityRef = WeakReference(activity)  // 用WeakReference持有Activity
            fragmentRef = WeakReference(fragment)
            this.dialogHint = dialogPermissionHint  // 将dialogHint存入
            // The key uses the list's string form, e.g. listOf(CAMERA) gives
            // "neverAsk_[android.permission.CAMERA]", so the same permissions in another order use
            // a different key.
            val isFirst = KeyValueStore.getBoolean("neverAsk_$permissions", false)
            neverAskFlag = false
            if (isFirst) {
                fragment.requestPermissions(permissions.toTypedArray(), requestCode)
                // 之前已选择不再询问，延迟弹窗
                permissionJob?.run {
                    if (!isCompleted || !isCancelled) {
                        // 如果协程未完成或未被取消，则先取消
                        cancel()
                    }
                }
                // If the result handler runs within these 300 ms and finds the stored flag set, it
                // sets neverAskFlag and the popup is never shown.
                permissionJob =
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(300)
                        if (!neverAskFlag) {
                            PermissionExplainPopupDialog.showPopup(
                                activity,
                                permissionName,
                                permissionState,
                                0,
                            )
                        }
                    }
            } else {
                // 未选择不再询问，立即弹窗
                fragment.requestPermissions(permissions.toTypedArray(), requestCode)
                PermissionExplainPopupDialog.showPopup(
                    activity,
                    permissionName,
                    permissionState,
                    0,
                )
            }
            // A non-zero return tells the caller that a request is pending.
            return requestCode
        }
    }

    /**
     * Stops at the first permission that is not granted.
     */
    fun hasAllPermissions(context: Context, permissions: List<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray,
        goNextWithPermission: () -> Unit,
    ) {
        if (requestCode == this.requestCode) {
            // This is read before the flag is overwritten below, so the tip branch needs two
            // results in a row that both report no rationale.
            var oldAskNever = KeyValueStore.getBoolean("neverAsk_$pendingPermissions", false)
            if (oldAskNever) {
                // 反复询问用户
                neverAskFlag = true
            }
            if (activityRef?.get() == null) {
                // activityRef已被清理，直接返回
                return
            }
            // Only the first pending permission decides the flag, which is true when the system
            // would not show a rationale for it.
            var newAskNever = !ActivityCompat.shouldShowRequestPermissionRationale(
                activityRef?.get()!!,
                pendingPermissions[0]
            )
            KeyValueStore.putBoolean("neverAsk_$pendingPermissions", newAskNever)
            PermissionExplainPopupDialog.dismissPopup()
            // Only the first grant result is checked, so with several permissions the callback can
            // run while the others stay denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 授予权限后，执行后续逻辑
                goNextWithPermission()
            } else if (oldAskNever && newAskNever) {
                // 用户选择不再询问，弹出提示框
                if (fragmentRef?.get() == null) return
                // Uses the stored hint and the fragment's child manager, so the tip is tied to
                // that fragment's lifecycle.
                OpenPermissionTipDialog.showTip(dialogHint, fragmentRef?.get()?.childFragmentManager!!)
            } else {
                // 用户普通拒绝，显示Toast
                Toast.makeText(
                    activityRef?.get(),
                    rejectPermissionState,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
