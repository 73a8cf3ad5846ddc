/*
 * Shows the completion screen after a transfer, with a heading for a successful send when
 * "transfer_type" is 1 and for a successful receive otherwise. The back button and the confirm
 * button both close the host activity. The mode is restored from saved state and kept across
 * recreation the same way as on the progress screen.
 */
package com.file.transfer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.obvadex.common.vm.EmptyViewModel
import com.file.transfer.databinding.FragmentTransferResultBinding
import nu.vellania.catalyst.base.fragment.BaseVmFragment

class TransferResultFragment : BaseVmFragment<FragmentTransferResultBinding, EmptyViewModel>() {

    /**
     * 传送类型，1：传送，其他值或null：接收
     */
    private var transferType: Int? = -1

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferResultBinding {
        return FragmentTransferResultBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Saved state is read first and arguments second, and null or any value other than 1 means
        // receive.
        transferType = savedInstanceState?.getInt("transfer_type", -1)
            ?: arguments?.getInt("transfer_type", -1)
        binding.includeTitleBar.tvTitle.text = "传送结果"
        binding.includeTitleBar.ivBack.setOnClickListener {
            if (mActivity.isDestroyed || mActivity.isFinishing) {
                return@setOnClickListener
            }

            mActivity.finish()
        }

        // Only this heading depends on the mode, since the title bar text is fixed.
        binding.tvResultTitle.text =
            if (transferType == null || transferType != 1) "接收成功" else "传送成功"

        // Confirming simply closes the host activity and does nothing if it is already finishing
        // or destroyed.
        binding.stvConfirm.setOnClickListener {
            if (mActivity.isDestroyed || mActivity.isFinishing) {
                return@setOnClickListener
            }

            mActivity.finish()
        }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {

    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun onResume() {
        super.onResume()

        // Status-bar light mode is switched off here, the opposite of the progress screen's
        // setting.
        BarUtils.setStatusBarLightMode(mActivity, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Null is saved as -1, which restores as receive mode just as null would.
        outState.putInt("transfer_type", transferType ?: -1)

        super.onSaveInstanceState(outState)
    }

}
