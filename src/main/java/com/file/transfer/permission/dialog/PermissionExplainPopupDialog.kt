package com.file.transfer.permission.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.file.transfer.R

/** A popup at the top of the screen telling what a permission being asked for is used for. */
object PermissionExplainPopupDialog {
    private var popup: PopupWindow? = null

    fun showPopup(activity: Activity, permissionName: String, permissionState: String, offsetY: Int) {
        dismissPopup()
        if (activity.isFinishing || activity.isDestroyed) return
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_permission_explain, null)
        view.findViewById<TextView>(R.id.tv_permission_name).text = permissionName
        view.findViewById<TextView>(R.id.tv_permission_state).text = permissionState
        val anchor = activity.window.decorView
        popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isFocusable = false
            isOutsideTouchable = false
        }
        anchor.post {
            if (!activity.isFinishing && !activity.isDestroyed && anchor.windowToken != null) {
                popup?.showAtLocation(anchor, Gravity.TOP, 0, offsetY)
            }
        }
    }

    fun dismissPopup() {
        runCatching { popup?.dismiss() }
        popup = null
    }
}
