package we.ketone.titration.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.innobi.cleanpro.R

/** Asks the user before a permission screen is opened; the callback gets true when the user agrees. */
object PermissionAskDialog {

    fun show(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.base_permission_ask_title)
            .setMessage(R.string.base_permission_ask_message)
            .setPositiveButton(R.string.base_permission_ask_agree) { _, _ -> callback(true) }
            .setNegativeButton(R.string.base_permission_ask_refuse) { _, _ -> callback(false) }
            .setCancelable(false)
            .show()
    }
}
