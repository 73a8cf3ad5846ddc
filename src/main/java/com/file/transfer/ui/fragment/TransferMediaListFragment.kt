/*
 * Shows one selectable list of images, videos or contacts, picked by a media_type of 1, 2 or 3,
 * and passes the chosen items on to a transfer screen. initView reads the type, copies it into the
 * view model, builds the RecyclerView and asks for the first page through getData. The view
 * model's LiveData then feed the observers in createObserver, which fill the adapter, stop the
 * refresh layout's spinners and decide whether more pages exist. Selection lives on the adapter's
 * items, and updateSelectNum keeps the count badge and the allSelected flag in step with it.
 */
package com.file.transfer.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.file.transfer.databinding.FragmentTransferMediaListBinding
import com.file.transfer.decoration.GridSpacingItemDecoration
import com.file.transfer.decoration.LinearSpacingItemDecoration
import com.file.transfer.transfer.helper.TransferHelper
import com.file.transfer.ui.activity.BaseReplaceFragmentActivity
import com.file.transfer.ui.adapter.SendMediaListAdapter
import com.file.transfer.viewmodel.TransferMediaViewmodel
import ad.log.core.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import ad.log.core.NetworkHelper
import ad.log.core.ToastHelper
import ad.log.core.dp
import ad.log.core.hide
import ad.log.core.show
import nu.vellania.catalyst.base.fragment.BaseVmFragment

class TransferMediaListFragment : BaseVmFragment<FragmentTransferMediaListBinding, TransferMediaViewmodel>() {

    /**
     * Only 1, 2 and 3 pick a list. Any other value gets the linear layout, no loading and no list
     * observers, and -1 marks the type as not set.
     */
    private var mediaType: Int? = -1
    /**
     * One adapter serves all three types, so taps, select-all and sending all read the same item
     * list.
     */
    private val mSendMediaListAdapter by lazy { SendMediaListAdapter() }

    /**
     * For images and videos, a refresh resets the page counter to 0 before querying, and the
     * progress bar shows only on a first load that is not a refresh. Both then fetch the page and
     * the total count. Contacts never reset their counter, and the bar shows only when contactPage
     * is 1 on a call that is not a refresh. A null isRefresh matches neither check and just
     * queries.
     */
    private fun getData(isRefresh: Boolean? = false) {
        when (mediaType) {
            1 -> {
                if (isRefresh == true) {
                    mViewModel.imgPage = 0
                } else if (mViewModel.imgPage == 0) {
                    binding.pbLoad.show()
                }
                mViewModel.queryImages(mActivity) {
                    binding.pbLoad.hide()
                }
                mViewModel.getImageCount(mActivity)
            }
            2 -> {
                if (isRefresh == true) {
                    mViewModel.videoPage = 0
                } else if (mViewModel.videoPage == 0) {
                    binding.pbLoad.show()
                }
                mViewModel.queryVideos(mActivity) {
                    binding.pbLoad.hide()
                }
                mViewModel.getVideoCount(mActivity)
            }
            3 -> {
                if (mViewModel.contactPage == 1 && isRefresh == false) {
                    binding.pbLoad.show()
                }
                mViewModel.queryContacts(mActivity) {
                    binding.pbLoad.hide()
                }
            }
        }
    }

    private fun initRV() {
        // A tap flips the item's selected flag, redraws only that row and updates the badge. The
        // `!!` throws if getItem finds no item at the position.
        mSendMediaListAdapter.setOnItemClickListener { _, _, position ->
            mSendMediaListAdapter.getItem(position)?.selected =
                !mSendMediaListAdapter.getItem(position)?.selected!!
            mSendMediaListAdapter.notifyItemChanged(position)
            updateSelectNum()
        }
        when (mediaType) {
            1 -> {
                // Images use a grid four columns wide.
                val gridLayoutManager = GridLayoutManager(mActivity, 4)
                // With item animations off, the notifyItemChanged on each tap redraws the row
                // without a change animation.
                binding.rvList.itemAnimator = null
                binding.rvList.addItemDecoration(
                    GridSpacingItemDecoration(
                        4,
                        3.dp,
                        6.dp,
                        false
                    )
                )
                binding.rvList.layoutManager = gridLayoutManager
                binding.rvList.adapter = mSendMediaListAdapter
            }
            else -> {
                val linearLayoutManager = LinearLayoutManager(mActivity)
                binding.rvList.itemAnimator = null
                // Videos get 6dp of spacing between rows, and contacts and any other type get
                // none.
                binding.rvList.addItemDecoration(
                    LinearSpacingItemDecoration(
                        if (mediaType == 2) 6.dp else 0, 0, false
                    )
                )
                binding.rvList.layoutManager = linearLayoutManager
                binding.rvList.adapter = mSendMediaListAdapter
            }
        }
    }

    /**
     * For example, with 3 of 5 items chosen, the badge reads 3 and allSelected is false. With an
     * empty list, 0 >= 0 makes allSelected true, and the badge is hidden because the count is
     * zero.
     */
    private fun updateSelectNum() {
        val selectedSize = mSendMediaListAdapter.data.filter { it.selected }.size
        mViewModel.allSelected.value =
            selectedSize >= mSendMediaListAdapter.data.size
        binding.stvSendNum.apply {
            text = "$selectedSize"
            if (selectedSize > 0) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Observers are registered only for the type already stored in mViewModel.mediaType, so
     * initView must have set it first. With -1, only the allSelected observer is added.
     */
    override fun createObserver() {
        when (mViewModel.mediaType) {
            1 -> {
                mViewModel.imgLiveData.observe(this) {
                    // Each observer returns early once the activity is destroyed, before it
                    // touches the binding.
                    if (mActivity.isDestroyed) return@observe
                    binding.pbLoad.hide()
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                    // The `!!` requires totalImgCount to hold a value before the first image list
                    // arrives. The size counted includes this batch.
                    binding.srl.setNoMoreData(
                        (if (mViewModel.imgPage != 1) mSendMediaListAdapter.data.size else 0) + it.size >= mViewModel.totalImgCount.value!!
                    )
                    // A page counter other than 1 means load-more. With 40 items shown, 20
                    // arriving and a total of 60, 40 + 20 >= 60 stops further loading. Page 1
                    // counts as a refresh, so the new batch alone is compared with the total.
                    if (mViewModel.imgPage != 1) {
                        // 加载更多
                        mSendMediaListAdapter.addData(it)
                        // Appended items leave the badge as it was, but the all-selected flag is
                        // cleared.
                        mViewModel.allSelected.value = false
                    } else {
                        // 刷新
                        mSendMediaListAdapter.setNewData(it)
                        // On a refresh the list is replaced. An empty result turns off load-more,
                        // shows the empty text and hides select-all and send.
                        binding.srl.setEnableLoadMore(it.isNotEmpty())
                        binding.tvNoData.visibility =
                            if (it.isNotEmpty()) View.GONE else View.VISIBLE
                        binding.tvAllSelect.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.sclSend.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.srl.setEnableRefresh(true)
                        // The badge and allSelected are recomputed over the new list, which also
                        // gives allSelected its first value.
                        updateSelectNum()
                    }
                }
                // The header shows the total after the label in grey, rendered from HTML.
                mViewModel.totalImgCount.observe(this) {
                    if (mActivity.isDestroyed) return@observe
                    binding.tvMediaNum.text =
                        HtmlCompat.fromHtml("所有图片<font color='#8E8E8E'>($it)</font>", 0)
                }
            }
            2 -> {
                // Same flow as the image observer, driven by videoPage and totalVideoCount.
                mViewModel.videoLiveData.observe(this) {
                    if (mActivity.isDestroyed) return@observe
                    binding.pbLoad.hide()
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                    binding.srl.setNoMoreData(
                        (if (mViewModel.videoPage != 1) mSendMediaListAdapter.data.size else 0) + it.size >= mViewModel.totalVideoCount.value!!
                    )
                    if (mViewModel.videoPage != 1) {
                        // 加载更多
                        mSendMediaListAdapter.addData(it)
                        mViewModel.allSelected.value = false
                    } else {
                        // 刷新
                        mSendMediaListAdapter.setNewData(it)
                        binding.srl.setEnableLoadMore(it.isNotEmpty())
                        binding.tvNoData.visibility =
                            if (it.isNotEmpty()) View.GONE else View.VISIBLE
                        binding.tvAllSelect.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.sclSend.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.srl.setEnableRefresh(true)
                        updateSelectNum()
                    }
                }
                mViewModel.totalVideoCount.observe(this) {
                    if (mActivity.isDestroyed) return@observe
                    binding.tvMediaNum.text =
                        HtmlCompat.fromHtml("所有视频<font color='#8E8E8E'>($it)</font>", 0)
                }
            }
            3 -> {
                // Each contact emission replaces the adapter data as a whole. Loading stops once
                // the list size reaches totalContactCount, which must already hold a value for the
                // `!!`.
                mViewModel.contactLiveData.observe(this) {
                    if (mActivity.isDestroyed) return@observe
                    binding.pbLoad.hide()
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                    binding.srl.setNoMoreData(
                        it.size >= mViewModel.totalContactCount.value!!
                    )
                    // 刷新
                    mSendMediaListAdapter.setNewData(it)
                    binding.srl.setEnableLoadMore(it.isNotEmpty())
                    binding.tvNoData.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
                    binding.tvAllSelect.visibility =
                        if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.sclSend.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.srl.setEnableRefresh(true)
                    updateSelectNum()
                }
                mViewModel.totalContactCount.observe(this) {
                    if (mActivity.isDestroyed) return@observe
                    binding.tvMediaNum.text =
                        HtmlCompat.fromHtml("所有通讯录<font color='#8E8E8E'>($it)</font>", 0)
                }
            }
        }
        // When allSelected is true the label offers to cancel in grey, and when it is false it
        // offers select-all in blue.
        mViewModel.allSelected.observe(this) {
            if (mActivity.isDestroyed) return@observe
            binding.tvAllSelect.apply {
                text = if (it) "取消全选" else "全选"
                setTextColor(Color.parseColor(if (it) "#8E8E8E" else "#418DFF"))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When a saved bundle holds the key, its value wins. Arguments are
        // read otherwise.
        mediaType = savedInstanceState?.takeIf { it.containsKey("media_type") }?.getInt("media_type", -1)
            ?: arguments?.getInt("media_type", -1)
        // Sending needs WiFi and at least one selected item. The selection is stored in
        // TransferHelper.mediaBeans before TransferFileFragment is opened, and that shared field
        // is how the items are handed on.
        binding.sclSend.setOnClickListener {
            if (!NetworkHelper.isWifiConnected(mActivity)) {
                ToastHelper.show(mActivity, "请先连接WiFi！")
                return@setOnClickListener
            }
            if (mSendMediaListAdapter.data.none { it.selected }) {
                ToastHelper.show(mActivity, "请选择要传送的文件！")
                return@setOnClickListener
            }
            TransferHelper.mediaBeans = mSendMediaListAdapter.data.filter { it.selected }
            BaseReplaceFragmentActivity.start(TransferFileFragment(), mActivity)
        }
        binding.tvAllSelect.setOnClickListener {
            // Flips allSelected, writes the new value into every item, then redraws the whole
            // list. The `!!` needs allSelected to hold a value, which updateSelectNum sets when a
            // list first arrives.
            mViewModel.allSelected.value = !mViewModel.allSelected.value!!
            mSendMediaListAdapter.data.forEach {
                it.selected = mViewModel.allSelected.value!!
            }
            mSendMediaListAdapter.notifyDataSetChanged()
            updateSelectNum()
        }
        // createObserver branches on this value, so it has to be set before the observers are
        // registered. A null type is stored as -1.
        mViewModel.mediaType = mediaType ?: -1
        initRV()
        // Pull-to-refresh calls getData(true). Load-more calls getData() with false, which fetches
        // the next page.
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData()
            }
        })
        // The first load is not a refresh, so the progress bar shows for images and videos at page
        // 0, and for contacts when contactPage is 1.
        getData()
    }

    override fun onResume() {
        super.onResume()
        // Light status bar mode is set again on every resume, so it comes back after returning
        // from another screen.
        BarUtils.setStatusBarLightMode(mActivity, true)
    }

    /**
     * Left empty, since this screen shows progress through pbLoad in getData and hides it in the
     * observers.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun lazyLoadData() {
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransferMediaListBinding {
        // No parent is passed, so the container's layout params are not applied while inflating.
        return FragmentTransferMediaListBinding.inflate(inflater)
    }

}
