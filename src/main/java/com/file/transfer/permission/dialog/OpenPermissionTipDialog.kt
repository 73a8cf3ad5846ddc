package com.file.transfer.permission.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Tells the user a permission was refused for good and offers the app's settings page. */
object OpenPermissionTipDialog {
    private const val TAG = "OpenPermissionTipDialog"

    fun showTip(hint: String, fragmentManager: FragmentManager) {
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
        TipDialog().apply { arguments = bundleOf("hint" to hint) }.show(fragmentManager, TAG)
    }

    class TipDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val context = requireContext()
            return AlertDialog.Builder(context)
                .setTitle("权限提示")
                .setMessage(arguments?.getString("hint") ?: "")
                .setPositiveButton("去设置") { _, _ ->
                    context.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                .setNegativeButton("取消", null)
                .create()
        }
    }
}
