/*
 * Shows the outcome of a connection attempt and passes the user's choice to a callback. The static
 * show call stores the outcome and listener, dismisses any open instance, and shows a new one.
 * initViews then sets the texts from the stored outcome, and onStart sizes the window. On success
 * the two buttons answer yes or no; on failure the second button opens network settings instead.
 */
package com.file.transfer.ui.dialog

import android.annotation.SuppressLint
import android.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.file.transfer.databinding.DialogConnectResultBinding
import com.file.transfer.ui.base.AbstractFragmentDialog
import ad.log.core.ButtonStyler
import ad.log.core.DpConverter
import ad.log.core.NetworkSettingsNavigator

class TransferConnectResultDialog : AbstractFragmentDialog<DialogConnectResultBinding>() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: TransferConnectResultDialog? = null
        private var resultListener: ((Boolean) -> Unit)? = null
        private var success = false

        fun show(isSuccess: Boolean, fragmentManager: FragmentManager, function: ((Boolean) -> Unit)? = null) {
            // The result and listener live in the companion, so the new dialog reads them in
            // initViews. A later show replaces both.
            success = isSuccess
            resultListener = function
            // Only one result dialog is shown at a time
            instance?.dismissNow()
            instance = TransferConnectResultDialog()
            instance?.showDialog(fragmentManager, DialogConnectResultBinding::class.java.name)
        }
    }

    override fun createBinding(inflater: LayoutInflater): DialogConnectResultBinding {
        return DialogConnectResultBinding.inflate(inflater)
    }

    /**
     * On failure the disagree button is relabelled and the agree button is restyled through
     * ButtonStyler; on success both keep the texts from the layout.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        if (success) {
            binding.tvResultTitle.text = "连接成功，是否接收数据？"
        } else {
            binding.stvDisagree.text = "查看网络设置"
            ButtonStyler.style(binding.stvAgree)
            binding.tvResultTitle.text = "连接失败,请检查网络"
        }
        binding.stvAgree.setOnClickListener { this@TransferConnectResultDialog.onAgreeClick(it) }
        binding.stvDisagree.setOnClickListener { this@TransferConnectResultDialog.onDisagreeClick(it) }
    }

    /**
     * After a success this declines and reports false; after a failure it opens network settings
     * and does not call the listener.
     */
    private fun onDisagreeClick(view: View) {
        if (success) {
            resultListener?.invoke(false)
        } else {
            NetworkSettingsNavigator.openSettings(activity)
        }
        dismissNow()
    }

    private fun onAgreeClick(view: View) {
        // This reports true in both states, so agreeing after a failure still sends true.
        resultListener?.invoke(true)
        dismissNow()
    }

    override fun onStart() {
        super.onStart()
        // Outside taps can close only the failure dialog; the success dialog stays open until a
        // button is pressed.
        dialog?.setCanceledOnTouchOutside(!success)
        dialog?.window?.let {
            val layoutParams = it.attributes
            // The width is the screen width less DpConverter.dp(60), and it takes effect only when
            // the attributes are written back to the window.
            layoutParams?.width = ScreenUtils.getScreenWidth() - DpConverter.dp(60).toInt()
            it.attributes = layoutParams
        }
    }

}
