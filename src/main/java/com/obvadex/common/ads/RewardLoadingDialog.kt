/*
 * Shows a dialog whose progress bar spins until the dialog is closed. initView makes the window
 * background transparent and starts the rotation, keeping the returned Animation in mAnim.
 * onDialogMiss and onDestroy both cancel that animation, and onDialogMiss also dismisses the
 * dialog. onResume dismisses the dialog whenever loadRewardAd is true.
 */
package com.obvadex.common.ads

import ad.log.core.AnimationHelper
import ad.log.core.ByteStringDecoder
import android.view.LayoutInflater
import android.view.animation.Animation
import com.obvadex.common.base.AbstractFragmentDialog
import com.obvadex.common.databinding.DialogRewardLoadingBinding

class RewardLoadingDialog : AbstractFragmentDialog<DialogRewardLoadingBinding>() {
    private var currentProgress = 0

    private var isFirst = false
    private var loadRewardAd = false
    /**
     * Kept so that onDialogMiss and onDestroy can stop the same animation that initView started;
     * it stays null until initView runs.
     */
    private var mAnim: Animation? = null
    override fun initView() {
        isFirst = true
        // Without a transparent background the default window frame would show around the layout.
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        mAnim =
            AnimationHelper.instance.rotate(binding.progressBar,
                500,
                true)
    }

    override fun onDestroy() {
        super.onDestroy()
        mAnim?.cancel()
    }

    //隐藏弹框并停止动画
    fun onDialogMiss() {
        // Cancelling here stops the spin at once, without waiting for onDestroy to run.
        mAnim?.cancel()
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false;
        }
        if (!isFirst) {
            // The dialog is dismissed here on every resume while this flag is true.
            if (loadRewardAd) {
                //激励广告加载条件完成。弹框消失
                dialog?.let { it.dismiss() }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogRewardLoadingBinding {
        return DialogRewardLoadingBinding.inflate(inflater)
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun setSize(): Float {
        return 0.3f
    }

    companion object {
        private val TAG = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
