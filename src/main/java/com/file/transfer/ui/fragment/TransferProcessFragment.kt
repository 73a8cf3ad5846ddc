/*
 * Shows the in-progress screen for a file transfer, in sending mode when the "transfer_type" value
 * is 1 and in receiving mode for any other value or none. initView works out the mode and sets the
 * labels. It wires the back and stop buttons. It then registers one TransferHelper listener for
 * that mode, and onDestroyView removes it. Progress callbacks rewrite the status text with a count
 * and total. Pressing stop halts the transfer through TransferHelper, shows a toast and finishes
 * the host activity.
 */
package com.file.transfer.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.obvadex.common.vm.EmptyViewModel
import com.file.transfer.databinding.FragmentTransferProcessBinding
import com.file.transfer.transfer.helper.TransferHelper
import ad.log.core.ReceiveFile
import ad.log.core.ToastHelper
import nu.vellania.catalyst.base.fragment.BaseVmFragment

class TransferProcessFragment : BaseVmFragment<FragmentTransferProcessBinding, EmptyViewModel>() {

    /**
     * 传送类型，1：传送，其他值或null：接收
     */
    private var transferType: Int? = -1

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferProcessBinding {
        return FragmentTransferProcessBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Saved state wins because a non-null bundle always yields an Int, defaulting to -1, so
        // arguments are read only when there is no saved state. If both are absent the value is
        // null, which every check below treats as receive. For example, arguments with
        // transfer_type=1 give send mode, while arguments without the key give -1 and receive
        // mode.
        transferType = savedInstanceState?.getInt("transfer_type", -1)
            ?: arguments?.getInt("transfer_type", -1)
        binding.includeTitleBar.tvTitle.text =
            if (transferType == null || transferType != 1) "接收文件" else "传送文件"
        binding.includeTitleBar.ivBack.setOnClickListener {
            // Finishing is skipped when the activity is already finishing or destroyed, so
            // repeated taps do nothing.
            if (mActivity.isDestroyed || mActivity.isFinishing) {
                return@setOnClickListener
            }

            mActivity.finish()
        }
        binding.tvProcess.text =
            if (transferType == null || transferType != 1) "文件接收中" else "文件传送中"
        binding.tvEndConnect.text =
            if (transferType == null || transferType != 1) "停止接收" else "停止传送"
        // The helper call and toast run before the activity check, so the transfer is stopped even
        // if the activity is already finishing.
        binding.tvEndConnect.setOnClickListener {
            if (transferType == null || transferType != 1) {
                TransferHelper.markStopped()
                ToastHelper.showToast(mActivity, "接收已被停止")
            } else {
                TransferHelper.stopReceive()
                ToastHelper.showToast(mActivity, "传送已被停止")
            }

            if (mActivity.isDestroyed || mActivity.isFinishing) {
                return@setOnClickListener
            }

            mActivity.finish()
        }

        // Only the listener for the current mode is registered, and onDestroyView relies on
        // transferType being unchanged to remove that same one.
        if (transferType == null || transferType != 1) {
            TransferHelper.addReceiveListener(mOnReceiveListener)
        } else {
            TransferHelper.addSendListener(mOnSendListener)
        }
    }

    /**
     * Property initializers run at construction, so this object already exists when initView
     * registers it.
     */
    private val mOnSendListener = object : TransferHelper.SendListener {
        @SuppressLint("SetTextI18n")
        override fun onSendProgress(sendTotal: Int, allSize: Int) {
            // Callbacks that arrive after the fragment or activity is going away are dropped
            // instead of touching the view.
            if (this@TransferProcessFragment.isDetached || mActivity.isDestroyed || mActivity.isFinishing) {
                return
            }

            // For example, 3 of 10 files sent shows "(3/10)" after the label.
            binding.tvProcess.text = "文件传送中(${sendTotal}/${allSize})"
        }
    }

    private val mOnReceiveListener = object : TransferHelper.ReceiveListener {
        @SuppressLint("SetTextI18n")
        override fun onReceive(
            receiveFile: ReceiveFile?,
            isComplete: Boolean,
            receiveCount: Int,
            allSize: Int
        ) {
            if (this@TransferProcessFragment.isDetached || mActivity.isDestroyed || mActivity.isFinishing) {
                return
            }

            binding.tvProcess.text = "文件接收中(${receiveCount}/${allSize})"
        }
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }

    override fun onDestroyView() {
        // Removing the listener before the view is torn down stops later callbacks from reaching
        // this binding.
        if (transferType == null || transferType != 1) {
            TransferHelper.removeReceiveListener(mOnReceiveListener)
        } else {
            TransferHelper.removeSendListener(mOnSendListener)
        }

        super.onDestroyView()
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun onResume() {
        super.onResume()

        // Light status-bar mode is reapplied on every resume, since TransferResultFragment turns
        // it off.
        BarUtils.setStatusBarLightMode(mActivity, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null type is stored as -1, and both read back as receive mode, so the mode survives
        // recreation unchanged.
        outState.putInt("transfer_type", transferType ?: -1)

        super.onSaveInstanceState(outState)
    }

}
