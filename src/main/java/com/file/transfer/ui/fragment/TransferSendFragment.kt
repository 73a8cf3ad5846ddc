package com.file.transfer.ui.fragment

import ad.log.core.TabPage
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.file.transfer.databinding.FragmentTransferSendBinding
import com.file.transfer.permissions.helper.PermissionHelper
import com.file.transfer.ui.adapter.TabPageAdapter
import com.obvadex.common.vm.EmptyViewModel
import nu.vellania.catalyst.base.fragment.BaseVmFragment

/** The send screen: images, videos and contacts tabs (media_type 1/2/3) to pick what to send. */
open class TransferSendFragment : BaseVmFragment<FragmentTransferSendBinding, EmptyViewModel>() {

    protected open val title = "选择文件"

    protected open val permissions: List<String>
        get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        } else {
            listOf("android.permission.READ_EXTERNAL_STORAGE")
        }) + "android.permission.READ_CONTACTS"

    protected open fun page(mediaType: Int): Fragment =
        TransferMediaListFragment().apply { arguments = bundleOf("media_type" to mediaType) }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTransferSendBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitleBar.tvTitle.text = title
        binding.includeTitleBar.ivBack.setOnClickListener { mActivity.finish() }
        PermissionHelper.checkPermission(
            mActivity, this, permissions, "存储和通讯录权限", "用于读取要传送的图片、视频和联系人",
            "存储和通讯录权限已被拒绝，无法选择要传送的文件！", "为了选择要传送的文件，需要存储和通讯录权限"
        ) { showPages() }
    }

    private fun showPages() {
        if (binding.viewPager.adapter != null) return
        val pages = listOf(TabPage(page(1), "图片"), TabPage(page(2), "视频"), TabPage(page(3), "通讯录"))
        binding.viewPager.offscreenPageLimit = pages.size - 1
        binding.viewPager.adapter = TabPageAdapter(childFragmentManager, pages)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults) { showPages() }
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }
}
