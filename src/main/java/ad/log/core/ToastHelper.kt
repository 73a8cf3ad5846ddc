package ad.log.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.file.transfer.databinding.LayoutTransferToastBinding

/** Short toasts in the transfer style (layout_transfer_toast). */
object ToastHelper {
    fun show(context: Context, message: String) {
        val binding = LayoutTransferToastBinding.inflate(LayoutInflater.from(context))
        binding.stvMsg.text = message
        @Suppress("DEPRECATION")
        Toast(context.applicationContext).apply {
            view = binding.root
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    fun showToast(context: Context, message: String) = show(context, message)
}
